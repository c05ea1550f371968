package world.media.pip.camera.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    FontItemClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entry 0 means no texture. The shader is cleared and the same text is set again so the
        // view redraws.
        if (position == 0) {
            this.editor.previewText.getPaint().setShader((Shader)null);
            this.editor.previewText.setText(this.editor.previewText.getText().toString());
        } else {
            loadTexture: {
                Bitmap texture;
                // assetPaths is indexed by list position. If opening fails, the labelled break
                // skips applyTextureShader and the paint keeps its current shader.
                try (InputStream in = this.editor.getAssets().open((String)this.editor.assetPaths.get(position))) {
                    texture = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    break loadTexture;
                }

                this.editor.applyTextureShader(texture);
            }
        }

    }
}

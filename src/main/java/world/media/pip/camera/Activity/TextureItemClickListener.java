/*
 * Sets the preview text's paint shader from the texture list. Position 0 removes any shader. Every
 * other position opens the asset at the matching index of assetPaths and passes the decoded bitmap
 * to applyTextureShader.
 */
package world.media.pip.camera.Activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

class TextureItemClickListener implements AdapterView.OnItemClickListener {
    TextureItemClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            this.editor.previewText.getPaint().setShader(null);
            // Setting the same text again makes the view redraw without the shader.
            this.editor.previewText.setText(this.editor.previewText.getText().toString());
        } else {
            // assetPaths is indexed by list position. If opening fails, applyTextureShader is
            // skipped and the paint keeps its current shader.
            try (InputStream in = this.editor.getAssets().open((String)this.editor.assetPaths.get(position))) {
                this.editor.applyTextureShader(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}

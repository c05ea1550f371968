package world.media.pip.camera.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

class AssetItemClickListener implements AdapterView.OnItemClickListener {
    final Magazine_Editor_Activity outer;

    AssetItemClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 removes any texture; resetting the same text makes the view draw again with
        // the cleared shader.
        if (position == 0) {
            outer.textView.getPaint().setShader(null);
            outer.textView.setText(outer.textView.getText().toString());
        } else {
            // Other positions index textureNames directly, so the list must line up with adapter
            // positions. A failed open is only logged and the previous shader stays.
            try (InputStream in = outer.getAssets().open((String) outer.textureNames.get(position))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                outer.applyTexture(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}

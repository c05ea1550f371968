/*
 * Pairs a texture row's ImageView with its adapter; TextureAdapter builds one per getView call.
 */
package world.media.pip.camera.adapter;

import android.widget.ImageView;

public class TextureViewHolder {
    final TextureAdapter adapter;
    ImageView imageView;

    public TextureViewHolder(TextureAdapter adapter1) {
        adapter = adapter1;
    }
}

/*
 * Keeps a grid cell's ImageView in the view tag so ImageGridAdapter skips repeated lookups.
 */
package world.media.pip.camera.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageViewHolder {
    final ImageGridAdapter adapter;
    ImageView imageView;
    TextView label;

    ImageViewHolder(ImageGridAdapter adapter1) {
        adapter = adapter1;
    }
}

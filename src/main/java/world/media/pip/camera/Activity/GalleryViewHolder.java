/*
 * Caches the thumbnail and file-name views of one gallery row for reuse by GalleryAdapter.
 */
package world.media.pip.camera.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class GalleryViewHolder {
    final GalleryAdapter adapter;

    GalleryViewHolder(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView icon;

    TextView label;
}

/*
 * Keeps a sticker cell's ImageView in its tag for StickerAdapter reuse.
 */
package world.media.pip.camera.adapter;

import android.widget.ImageView;

class StickerViewHolder {
    final StickerAdapter adapter;
    ImageView imageView;

    StickerViewHolder(StickerAdapter adapter1) {
        adapter = adapter1;
    }
}

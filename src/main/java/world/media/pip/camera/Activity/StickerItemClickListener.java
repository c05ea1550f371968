/*
 * Adds the sticker picked in the sticker dialog to the editor: it creates a StickerView with that
 * image, wires a NewStickerListener to it, centers it at full size in editorLayout, makes it
 * active and closes the dialog.
 */
package world.media.pip.camera.Activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import world.media.pip.camera.StickerView.StickerView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final Magazine_Editor_Activity outer;

    StickerItemClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final StickerView sticker = new StickerView(outer);

        // position must index stickerResourceIds; stickerResId keeps the last sticker picked.
        outer.stickerResId = (Integer) outer.stickerResourceIds.get(position);
        sticker.setImageResource(outer.stickerResId);
        // The listener is bound to this sticker, so its delete removes this view even after
        // another sticker becomes active.
        sticker.setOperationListener(new NewStickerListener(this, sticker));

        FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        stickerParams.gravity = Gravity.CENTER;
        outer.editorLayout.addView(sticker, stickerParams);
        // Added to both editorLayout and stickerViews so the remove callback can drop it from
        // both.
        outer.stickerViews.add(sticker);

        outer.setActiveSticker(sticker);

        // The dialog is dismissed last, so it closes only after the sticker is placed.
        outer.stickerDialog.dismiss();
    }
}

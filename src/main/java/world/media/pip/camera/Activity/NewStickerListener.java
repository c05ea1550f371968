/*
 * Handles operations on one sticker added from the sticker list and reaches the editor through
 * parentListener.outer: delete removes the bound sticker, edit moves edit mode, and top reorders
 * stickerViews.
 */
package world.media.pip.camera.Activity;

import world.media.pip.camera.StickerView.StickerOperationListener;
import world.media.pip.camera.StickerView.StickerView;

class NewStickerListener implements StickerOperationListener {
    private final StickerView sticker;
    final StickerItemClickListener parentListener;

    NewStickerListener(StickerItemClickListener params, StickerView sticker) {
        this.parentListener = params;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        // The bound sticker is dropped from both stickerViews and editorLayout, not the passed or
        // active one, matching how it was added.
        parentListener.outer.stickerViews.remove(this.sticker);
        parentListener.outer.editorLayout.removeView(this.sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // activeSticker must be non-null here; the old sticker leaves edit mode before the new one
        // enters it, so only one is in edit at a time.
        parentListener.outer.activeSticker.setInEdit(false);
        parentListener.outer.activeSticker = stickerView;
        parentListener.outer.activeSticker.setInEdit(true);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // Moves the sticker to the end of stickerViews, e.g. [A,B,C] with A gives [B,C,A]; the
        // touched StickerView brings itself to the front of editorLayout.
        int position = parentListener.outer.stickerViews.indexOf(stickerView);
        if (position != parentListener.outer.stickerViews.size() - 1) {
            StickerView oldSticker = (StickerView) parentListener.outer.stickerViews.remove(position);
            parentListener.outer.stickerViews.add(parentListener.outer.stickerViews.size(), oldSticker);
        }
    }
}

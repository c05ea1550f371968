package world.media.pip.camera.Activity;

import world.media.pip.camera.StickerView.StickerOperationListener;
import world.media.pip.camera.StickerView.StickerView;

/**
 * Bound to one sticker: onDeleteClick drops that sticker, not whichever one is current.
 */
class MagazineStickerListener implements StickerOperationListener {
    private final StickerView sticker;
    final Magazine_Editor_Activity outer;

    MagazineStickerListener(Magazine_Editor_Activity params, StickerView sticker) {
        this.outer = params;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        outer.stickerViews.remove(this.sticker);
        outer.editorLayout.removeView(this.sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // activeSticker must be non-null before the first selection change.
        outer.activeSticker.setInEdit(false);
        outer.activeSticker = stickerView;
        outer.activeSticker.setInEdit(true);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // Moves the sticker to the end of stickerViews, e.g. [A,B,C] with B brought front gives
        // [A,C,B]; the touched StickerView brings itself to the front of editorLayout.
        int position = outer.stickerViews.indexOf(stickerView);
        if (position != outer.stickerViews.size() - 1) {
            StickerView oldSticker = (StickerView) outer.stickerViews.remove(position);
            // Adding at size() appends.
            outer.stickerViews.add(outer.stickerViews.size(), oldSticker);
        }
    }
}

package world.media.pip.camera.Activity;

import world.media.pip.camera.StickerView.StickerOperationListener;
import world.media.pip.camera.StickerView.StickerView;

/**
 * Behaves the same as StickerEditListener, reaching the editor through the owning click listener.
 */
class StickerItemEditListener implements StickerOperationListener {

    private final StickerView sticker;


    StickerItemEditListener(
        PhotoStickerItemClickListener clickListener, StickerView sticker1) {
        owner = clickListener;
        sticker = sticker1;
    }

    final PhotoStickerItemClickListener owner;

    @Override
    public void onDeleteClick() {
        owner.editor.stickerViews.remove(sticker);
        owner.editor.editorLayout.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // The previous currentSticker must be non-null. It leaves edit mode before the new one
        // enters it.
        owner.editor.currentSticker.setInEdit(false);
        owner.editor.currentSticker = stickerView;
        owner.editor.currentSticker.setInEdit(true);
    }

    // moves the touched sticker to the end of the list
    @Override
    public void onTop(StickerView stickerView) {
        int index = owner.editor.stickerViews.indexOf(stickerView);
        // A sticker that is already last is already on top. add(…) appends it once it is taken out.
        if (index != owner.editor.stickerViews.size() - 1) {
            owner.editor.stickerViews.add(owner.editor.stickerViews.remove(index));
        }

    }
}

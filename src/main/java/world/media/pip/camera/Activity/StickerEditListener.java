package world.media.pip.camera.Activity;

import world.media.pip.camera.StickerView.StickerOperationListener;
import world.media.pip.camera.StickerView.StickerView;

class StickerEditListener implements StickerOperationListener {

    private final StickerView sticker;

    StickerEditListener(Photo_Editor_Activity activity, StickerView sticker1) {
        editor = activity;
        sticker = sticker1;
    }

    final Photo_Editor_Activity editor;

    /**
     * Removes the sticker from both the list and the layout so the two stay in step.
     */
    @Override
    public void onDeleteClick() {
        editor.stickerViews.remove(sticker);
        editor.editorLayout.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        editor.currentSticker.setInEdit(false);
        editor.currentSticker = stickerView;
        editor.currentSticker.setInEdit(true);
    }

    // moves the touched sticker to the end of the list
    @Override
    public void onTop(StickerView stickerView) {
        int index = editor.stickerViews.indexOf(stickerView);
        // If it is already last, nothing moves. add(…) appends the removed sticker.
        if (index!= editor.stickerViews.size()-1){
            editor.stickerViews.add(editor.stickerViews.remove(index));}}
}

/*
 * Action callback that clears the sticker selection in Photo_Editor_Activity by calling
 * clearStickerSelection when the action fires.
 */
package world.media.pip.camera.Activity;

import world.media.pip.camera.sticker.ActionCallback;

class EditorActionListener implements ActionCallback {
    final Photo_Editor_Activity editor;

    EditorActionListener(Photo_Editor_Activity params) {
        this.editor = params;
    }

    @Override
    public void onAction() {
        editor.clearStickerSelection();
    }
}

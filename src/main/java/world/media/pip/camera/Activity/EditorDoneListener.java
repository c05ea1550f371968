package world.media.pip.camera.Activity;

import world.media.pip.camera.sticker.ActionCallback;

/**
 * Hides the editor in the owning activity when the callback reports done.
 */
class EditorDoneListener implements ActionCallback {
    final Magazine_Editor_Activity activity;

    EditorDoneListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onAction() {
        activity.deselectSticker();
    }
}

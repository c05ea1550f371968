package world.media.pip.camera.Activity;

import world.media.pip.camera.sticker.ActionCallback;

/**
 * Takes the active sticker out of edit mode when the callback reports an action.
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

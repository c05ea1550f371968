/*
 * Deferred task that calls the editor's hideAdDialog when run.
 */
package world.media.pip.camera.Activity;

class HideAdDialogRunnable implements Runnable {
    HideAdDialogRunnable(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void run() {
        this.editor.hideAdDialog();
    }
}

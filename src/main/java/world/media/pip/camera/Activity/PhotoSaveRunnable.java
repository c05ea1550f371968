/*
 * Delayed step that hides the loading ad and then calls the editor's onNextClicked, in that order.
 */
package world.media.pip.camera.Activity;

class PhotoSaveRunnable implements Runnable {
    PhotoSaveRunnable(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void run() {
        this.editor.hideLoadingAd();
        this.editor.onNextClicked();
    }
}

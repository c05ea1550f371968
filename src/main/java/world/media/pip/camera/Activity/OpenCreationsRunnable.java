/*
 * Hides MainActivity's loading dialog and then opens the creations screen, in that order.
 */
package world.media.pip.camera.Activity;

class OpenCreationsRunnable implements Runnable {
    final MainActivity activity;

    OpenCreationsRunnable(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void run() {
        activity.hideLoadingDialog();
        activity.openCreations();
    }
}

package world.media.pip.camera.Activity;

class MainRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainRefreshRunnable(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void run() {
        // The loading dialog is hidden before the creations screen opens.
        activity.hideLoadingDialog();
        activity.openCreations();
    }
}

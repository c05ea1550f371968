package world.media.pip.camera.Activity;

class HideLoadingDialogRunnable implements Runnable {
    final Magazine_Editor_Activity outer;

    HideLoadingDialogRunnable(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * Runs hideLoadingDialog whenever the poster schedules it, on that Handler's thread.
     */
    @Override
    public void run() {
        outer.hideLoadingDialog();
    }
}

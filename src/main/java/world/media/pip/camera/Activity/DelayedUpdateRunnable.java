package world.media.pip.camera.Activity;

class DelayedUpdateRunnable implements Runnable {
    final Magazine_Editor_Activity outer;

    DelayedUpdateRunnable(Magazine_Editor_Activity params) {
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

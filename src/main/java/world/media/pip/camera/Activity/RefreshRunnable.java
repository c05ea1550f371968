package world.media.pip.camera.Activity;

class RefreshRunnable implements Runnable {
    final Magazine_Editor_Activity outer;

    RefreshRunnable(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * The text view is updated before the sticker view.
     */
    @Override
    public void run() {
        outer.hideAdLoadingDialog();
        outer.handleDoneClick();
    }
}

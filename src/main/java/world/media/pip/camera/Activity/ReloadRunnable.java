package world.media.pip.camera.Activity;

class ReloadRunnable implements Runnable {
    final ReloadClickListener outer;

    ReloadRunnable(ReloadClickListener params) {
        this.outer = params;
    }

    /**
     * Same update order as RefreshRunnable: text first, then stickers.
     */
    @Override
    public void run() {
        outer.outer.hideAdLoadingDialog();
        outer.outer.handleDoneClick();
    }
}

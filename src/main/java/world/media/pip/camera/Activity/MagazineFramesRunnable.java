package world.media.pip.camera.Activity;

class MagazineFramesRunnable implements Runnable {
    final MagazineFramesClickListener outer;

    MagazineFramesRunnable(MagazineFramesClickListener params) {
        this.outer = params;
    }

    /**
     * Same order as MagazineSaveRunnable: hide the dialog, then handleDoneClick, which opens the
     * item picker while saveMode is 0.
     */
    @Override
    public void run() {
        outer.outer.hideAdLoadingDialog();
        outer.outer.handleDoneClick();
    }
}

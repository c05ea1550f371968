package world.media.pip.camera.Activity;

class MagazineSaveRunnable implements Runnable {
    final Magazine_Editor_Activity outer;

    MagazineSaveRunnable(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * The loading dialog is hidden before the editor is saved and shared.
     */
    @Override
    public void run() {
        outer.hideAdLoadingDialog();
        outer.handleDoneClick();
    }
}

package world.media.pip.camera.Activity;

class DelayedRefreshRunnable implements Runnable {
    DelayedRefreshRunnable(
        DelayedResetClickListener resetClickListener) {owner = resetClickListener;}

    final DelayedResetClickListener owner;

    /**
     * Same order as RefreshTask: hide the loading ad, then call onNextClicked.
     */
    public void run() {
        owner.editor.hideLoadingAd();
        owner.editor.onNextClicked();
    }
}

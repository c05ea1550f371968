package world.media.pip.camera.Activity;

class PhotoFramesRunnable implements Runnable {
    PhotoFramesRunnable(
        PhotoFramesClickListener resetClickListener) {owner = resetClickListener;}

    final PhotoFramesClickListener owner;

    /**
     * Same order as PhotoSaveRunnable: hide the loading ad, then call onNextClicked.
     */
    public void run() {
        owner.editor.hideLoadingAd();
        owner.editor.onNextClicked();
    }
}

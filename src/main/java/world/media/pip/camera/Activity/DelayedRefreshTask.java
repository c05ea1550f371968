package world.media.pip.camera.Activity;

class DelayedRefreshTask implements Runnable {
    DelayedRefreshTask(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    /**
     * Runnable that only calls hideAdDialog on the editor.
     */
    public void run() {
        this.editor.hideAdDialog();
    }
}

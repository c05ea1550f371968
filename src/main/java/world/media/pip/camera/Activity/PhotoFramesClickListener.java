package world.media.pip.camera.Activity;

import android.os.Handler;
import android.view.View;

class PhotoFramesClickListener implements View.OnClickListener {
    PhotoFramesClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * Handler binds to the UI thread here. One second later, PhotoFramesRunnable hides the
     * loading ad and moves on.
     */
    public void onClick(View view) {
        this.editor.blurSeekBar.setVisibility(View.GONE);
        this.editor.showAdThenShare();
        this.editor.pendingAction = Photo_Editor_Activity.PHOTO_PIP;
        (new Handler()).postDelayed(new PhotoFramesRunnable(this), 1000L);
    }
}

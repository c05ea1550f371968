package world.media.pip.camera.Activity;

import android.view.View;

class PhotoStickerClickListener implements View.OnClickListener {
    PhotoStickerClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * Opens the sticker dialog and hides the blur seek bar.
     */
    public void onClick(View view) {
        this.editor.stickerDialog.show();
        this.editor.blurSeekBar.setVisibility(View.GONE);
    }
}

package world.media.pip.camera.Activity;

import android.view.View;

class PhotoGalleryClickListener implements View.OnClickListener {
    PhotoGalleryClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * Opens the image source dialog and hides the blur seek bar.
     */
    public void onClick(View view) {
        this.editor.showImageSourceDialog();
        this.editor.blurSeekBar.setVisibility(View.GONE);
    }
}

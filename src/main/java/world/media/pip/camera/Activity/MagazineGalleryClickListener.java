/*
 * Routes a click from any view it is set on to the Magazine editor's image source dialog; the view
 * argument is not read.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class MagazineGalleryClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    MagazineGalleryClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * Opens the image source dialog.
     */
    @Override
    public void onClick(View v) {
        outer.showImageSourceDialog();
    }
}

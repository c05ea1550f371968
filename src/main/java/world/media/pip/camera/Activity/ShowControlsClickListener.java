/*
 * Shows the control items on the editor's stickerImageView when tapped; it never hides them.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class ShowControlsClickListener implements View.OnClickListener {
    ShowControlsClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        this.editor.stickerImageView.setControlItemsHidden(false);
    }
}

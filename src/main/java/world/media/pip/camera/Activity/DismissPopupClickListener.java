/*
 * Closes the editor's sticker dialog on tap; stickerDialog must be set before the first click
 * arrives.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    DismissPopupClickListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        this.editor.stickerDialog.dismiss();
    }
}

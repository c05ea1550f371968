/*
 * A no-op dismiss listener bound to the Photo editor: closing the dialog it watches changes
 * nothing in the editor.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class PhotoSaveDismissListener implements DialogInterface.OnDismissListener {
    PhotoSaveDismissListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * Dismissing the dialog triggers no action here.
     */
    public void onDismiss(DialogInterface dialog) {
    }
}

/*
 * Attaches to a dialog on the Photo editor and performs nothing when that dialog is dismissed,
 * leaving all editor state as it was.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class PhotoFramesDismissListener implements DialogInterface.OnDismissListener {
    PhotoFramesDismissListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    /**
     * Dismissing the dialog triggers no action here.
     */
    public void onDismiss(DialogInterface dialog) {
    }
}

/*
 * Closes an exit-screen dialog when one of its buttons is pressed.
 */
package world.media.pip.camera.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final Activity_Exit exit;

    private final AlertDialog dialog;

    DialogDismissListener(Activity_Exit exit, AlertDialog dialog) {
        this.exit = exit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses the AlertDialog captured at construction, not the dialogInterface passed in,
        // so it must be the same dialog this listener is attached to.
        dialog.dismiss();
    }
}

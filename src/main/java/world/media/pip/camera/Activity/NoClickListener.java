/*
 * Closes the dialog whose button was pressed, using the dialog passed to the callback. Nothing
 * else happens.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class NoClickListener implements DialogInterface.OnClickListener {
    final ExitItemClickListener outer;

    NoClickListener(ExitItemClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Handles the splash dialog's buttons: positive runs the permission check, and negative requests
 * garbage collection and closes the splash screen.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class SplashDialogClickListener implements DialogInterface.OnClickListener {
    SplashDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as neutral, does nothing.
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.activity.checkPermissions();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // System.gc only requests a collection; finish runs whether or not one happens.
                System.gc();
                this.activity.finish();
        }

    }
}

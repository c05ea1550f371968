/*
 * Dismiss callback for a MainActivity dialog; onDismiss has an empty body, so closing that dialog
 * triggers nothing.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    MainDismissListener(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}

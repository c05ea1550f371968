package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class SplashDialogClickListener implements DialogInterface.OnClickListener {
    SplashDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    public void onClick(DialogInterface dialog, int which) {
        // -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE. Any other button, such as neutral, does
        // nothing.
        switch(which) {
            case -1:
                this.activity.checkPermissions();
                break;
            case -2:
                System.gc();
                this.activity.finish();
        }

    }
}

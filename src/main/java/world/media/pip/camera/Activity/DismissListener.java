package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final Magazine_Editor_Activity outer;

    DismissListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * Dismissing the dialog triggers nothing further.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}

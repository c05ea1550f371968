package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class DismissListenerTwo implements DialogInterface.OnDismissListener {
    final Magazine_Editor_Activity outer;

    DismissListenerTwo(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * Dismissing this dialog also triggers nothing further.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}

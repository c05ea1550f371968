/*
 * Gives a dialog a dismiss listener tied to the Magazine editor that leaves both the editor and
 * the dialog untouched when the dialog closes.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class MagazineFramesDismissListener implements DialogInterface.OnDismissListener {
    final Magazine_Editor_Activity outer;

    MagazineFramesDismissListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * Dismissing the dialog triggers nothing further.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}

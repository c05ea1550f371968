/*
 * A dismiss listener that keeps a Magazine editor reference and changes nothing, in the editor or
 * the dialog, when dismissal happens.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;

class MagazineSaveDismissListener implements DialogInterface.OnDismissListener {
    final Magazine_Editor_Activity outer;

    MagazineSaveDismissListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * Dismissing this dialog also triggers nothing further.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}

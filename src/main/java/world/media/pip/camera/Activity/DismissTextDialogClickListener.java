/*
 * Closes the editor's text dialog on click; textDialog must already exist on
 * Magazine_Editor_Activity.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class DismissTextDialogClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    DismissTextDialogClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {
        outer.textDialog.dismiss();
    }
}

/*
 * Closes the editor's sticker dialog on click; stickerDialog must already exist on
 * Magazine_Editor_Activity.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class DismissStickerDialogClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    DismissStickerDialogClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {
        outer.stickerDialog.dismiss();
    }
}

/*
 * Opens the editor's sticker dialog on click; stickerDialog must already exist on
 * Magazine_Editor_Activity.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class ShowStickerDialogClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    ShowStickerDialogClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {
        outer.stickerDialog.show();
    }
}

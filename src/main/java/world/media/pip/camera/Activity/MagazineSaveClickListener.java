/*
 * On a click, clears the Magazine editor's sticker selection first and only then enters save mode.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class MagazineSaveClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    MagazineSaveClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {

        outer.deselectSticker();
        outer.enterSaveMode();

    }
}

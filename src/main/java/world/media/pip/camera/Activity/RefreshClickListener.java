package world.media.pip.camera.Activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    RefreshClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {

        // Stickers are hidden and shown again within the same click.
        outer.deselectSticker();
        outer.enterSaveMode();

    }
}

package world.media.pip.camera.Activity;

import android.view.View;

class MagazineClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    MagazineClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    /**
     * Any click applies the pending text through the activity.
     */
    @Override
    public void onClick(View v) {
        outer.showImageSourceDialog();
    }
}

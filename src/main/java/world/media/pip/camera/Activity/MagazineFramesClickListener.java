/*
 * Starts the frame picker flow: it shows the loading dialog and sets saveMode to 0, then defers
 * the next step to MagazineFramesRunnable.
 */
package world.media.pip.camera.Activity;

import android.os.Handler;
import android.view.View;

class MagazineFramesClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    MagazineFramesClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {

        outer.showLoadingDialog();
        outer.saveMode = 0;

        // MagazineFramesRunnable opens the item picker 1000 ms later.
        new Handler().postDelayed(new MagazineFramesRunnable(this), 1000);

    }
}

package world.media.pip.camera.Activity;

import android.os.Handler;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    ReloadClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {

        outer.showLoadingDialog();
        // saveMode is reset to 0 before the delayed update runs.
        outer.saveMode = 0;

        // Views are updated 1000 ms (1 s) later through ReloadRunnable.
        new Handler().postDelayed(new ReloadRunnable(this), 1000);

    }
}

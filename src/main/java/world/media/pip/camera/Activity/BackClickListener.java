/*
 * Forwards a click on its view to the creation screen's back handling, so the button behaves like
 * the system back key.
 */
package world.media.pip.camera.Activity;

import android.annotation.SuppressLint;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Creation_Activity activity;

    BackClickListener(Creation_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

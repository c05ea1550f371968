/*
 * Forwards a button tap to the selection screen's onBackPressed, so the button acts like the
 * system back key.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class SelectBackClickListener implements View.OnClickListener {
    SelectBackClickListener(Select_PIP_Acivity activity) {
        this.activity = activity;
    }

    final Select_PIP_Acivity activity;

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

/*
 * Forwards a click to the editor's onBackPressed, so a view acts like the system back key.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    BackPressedClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {
        outer.onBackPressed();
    }
}

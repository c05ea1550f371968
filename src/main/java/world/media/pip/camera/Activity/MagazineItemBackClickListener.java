/*
 * Sends a click to Magazine_Item_Acivity's onBackPressed, so the view behaves like the system back
 * key.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class MagazineItemBackClickListener implements View.OnClickListener {
    final Magazine_Item_Acivity activity;

    MagazineItemBackClickListener(Magazine_Item_Acivity params) {
        this.activity = params;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

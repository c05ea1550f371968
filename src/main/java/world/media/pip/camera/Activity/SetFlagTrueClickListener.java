/*
 * Sets the static usePhotoEditor flag and then opens the gallery, so the flag is already true when
 * openGallery runs.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class SetFlagTrueClickListener implements View.OnClickListener {
    final MainActivity activity;

    SetFlagTrueClickListener(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void onClick(View v) {

        MainActivity.usePhotoEditor = true;

        activity.openGallery();

    }
}

/*
 * Clears the static usePhotoEditor flag and then opens the gallery, so the flag is already false
 * when openGallery runs.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class SetFlagFalseClickListener implements View.OnClickListener {
    final MainActivity activity;

    SetFlagFalseClickListener(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void onClick(View v) {

        MainActivity.usePhotoEditor = false;

        activity.openGallery();

    }
}

/*
 * Leaves the share screen for home: it closes any open Creation_Activity and
 * Photo_Editor_Activity, then shows the loaded interstitial or opens MainActivity directly.
 */
package world.media.pip.camera.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final PhotoShareActivity activity;

    HomeClickListener(PhotoShareActivity params) {
        this.activity = params;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {

        // Each static instance is checked for null before finish, so a screen without an instance
        // is skipped.
        if (Creation_Activity.instance != null) {
            Creation_Activity.instance.finish();
        }

        if (Photo_Editor_Activity.instance != null) {
            Photo_Editor_Activity.instance.finish();
        }

        // When isLoaded() is false, this goes straight to MainActivity; CLEAR_TOP removes activities
        // above an existing MainActivity.
        if (activity.interstitialAd.isLoaded()) {
            // After show, this path neither starts MainActivity nor finishes this screen.
            activity.interstitialAd.show();
        } else {
            Intent mainIntent = new Intent(activity, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mainIntent);
            activity.finish();
        }

    }
}

package world.media.pip.camera.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final PhotoShareActivity activity;

    ShareAdListener(PhotoShareActivity params) {
        this.activity = params;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * onAdClosed() opens MainActivity with CLEAR_TOP and closes this screen, matching the direct path in
     * HomeClickListener.
     */
    @Override
    public void onAdClosed() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}

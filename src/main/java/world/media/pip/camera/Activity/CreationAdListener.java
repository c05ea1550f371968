package world.media.pip.camera.Activity;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final Creation_Activity activity;

    CreationAdListener(Creation_Activity activity) {
        this.activity = activity;
    }

    /**
     * Only onAdClosed() does anything, calling activity.reloadAd(); the other callbacks are ignored.
     */
    @Override
    public void onAdClosed() {
        activity.reloadAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
    }
}

package world.media.pip.camera.Activity;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }

    /**
     * Only onAdClosed() acts, by reloading the ad; the other two do nothing.
     */
    @Override
    public void onAdClosed() {
        activity.reloadAd();
    }
}

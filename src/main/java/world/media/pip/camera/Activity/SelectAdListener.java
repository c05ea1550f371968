package world.media.pip.camera.Activity;

import com.google.android.gms.ads.AdListener;

class SelectAdListener extends AdListener {
    SelectAdListener(
        Select_PIP_Acivity activity) {this.activity = activity;}

    final Select_PIP_Acivity activity;

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * Only onAdClosed() acts, by closing the selection screen. The other callbacks do nothing.
     */
    @Override
    public void onAdClosed() {
        this.activity.finish();
    }
}

package world.media.pip.camera.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() acts, loading the next ad; the other two do nothing.
 */
class MagazineAdListener extends AdListener {
    final Magazine_Editor_Activity outer;

    MagazineAdListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        outer.reloadAd();
    }
}

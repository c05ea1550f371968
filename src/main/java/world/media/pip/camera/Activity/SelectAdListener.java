package world.media.pip.camera.Activity;

import com.google.android.gms.ads.AdListener;

class SelectAdListener extends AdListener {
    SelectAdListener(
        Select_PIP_Acivity activity) {this.activity = activity;}

    final Select_PIP_Acivity activity;

    public void a() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * Only c() acts, by closing the selection screen. The other callbacks do nothing.
     */
    public void c() {
        this.activity.finish();
    }
}

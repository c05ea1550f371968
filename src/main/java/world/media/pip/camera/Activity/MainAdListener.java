package world.media.pip.camera.Activity;

import com.google.android.gms.ads.a_2;

class MainAdListener extends a_2 {
    final MainActivity activity;

    MainAdListener(MainActivity params) {
        this.activity = params;
    }

    @Override
    public void a(int erroCode) {

    }

    @Override
    public void a() {

    }

    /**
     * Only c() acts, by reloading the ad; both a overloads do nothing.
     */
    @Override
    public void c() {
        activity.reloadAd();
    }
}

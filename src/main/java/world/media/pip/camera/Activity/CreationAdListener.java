package world.media.pip.camera.Activity;

import com.google.android.gms.ads.a_2;

class CreationAdListener extends a_2 {
    final Creation_Activity activity;

    CreationAdListener(Creation_Activity activity) {
        this.activity = activity;
    }

    /**
     * Only c() does anything, calling activity.reloadAd(); both a() callbacks are ignored.
     */
    @Override
    public void c() {
        activity.reloadAd();
    }

    @Override
    public void a() {
    }

    @Override
    public void a(final int i) {
    }
}

package world.media.pip.camera.Activity;

import com.google.android.gms.ads.a_2;

/**
 * Only c() acts, opening the next screen; both a overloads do nothing.
 */
class MagazineAdListener extends a_2 {
    final Magazine_Editor_Activity outer;

    MagazineAdListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void a(int erroCode) {
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
        outer.openNextScreen();
    }
}

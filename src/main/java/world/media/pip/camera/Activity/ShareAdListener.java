package world.media.pip.camera.Activity;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class ShareAdListener extends a_2 {
    final PhotoShareActivity activity;

    ShareAdListener(PhotoShareActivity params) {
        this.activity = params;
    }

    @Override
    public void a(int erroCode) {
    }

    @Override
    public void a() {
    }

    /**
     * c() opens MainActivity with CLEAR_TOP and closes this screen, matching the direct path in
     * HomeClickListener.
     */
    @Override
    public void c() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}

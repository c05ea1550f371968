package world.media.pip.camera.Activity;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    SplashAdListener(
        SplashActivity activity) {this.activity = activity;}

    final SplashActivity activity;

    public void a() {
        if (this.activity.interstitialAd.d() && this.activity.adLoaded) {
            this.activity.interstitialAd.g();
        }

    }

    /**
     * After a failed load, SplashDelayRunnable runs 3000 ms later and may move on to MainActivity.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        (new Handler()).postDelayed(new SplashDelayRunnable(this), 3000L);
    }

    public void c() {
        // adLoaded is cleared before starting, so any later path sees false and MainActivity is
        // not launched twice.
        if (this.activity.adLoaded) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.adLoaded = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}

/*
 * Drives the splash screen from interstitial ad events. A loaded ad is shown only while adLoaded
 * is set. A failed load waits three seconds for SplashDelayRunnable. Closing the ad opens
 * MainActivity, and adLoaded is cleared first so the timed paths cannot open it again.
 */
package world.media.pip.camera.Activity;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    SplashAdListener(
        SplashActivity activity) {this.activity = activity;}

    final SplashActivity activity;

    @Override
    public void onAdLoaded() {
        if (this.activity.interstitialAd.isLoaded() && this.activity.adLoaded) {
            this.activity.interstitialAd.show();
        }

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        (new Handler()).postDelayed(new SplashDelayRunnable(this), 3000L);
    }

    @Override
    public void onAdClosed() {
        if (this.activity.adLoaded) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.adLoaded = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}

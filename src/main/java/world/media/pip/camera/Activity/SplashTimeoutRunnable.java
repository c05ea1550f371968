/*
 * Timed fallback that opens MainActivity only if adLoaded is still set, and clears it first so the
 * ad-close path cannot open it again.
 */
package world.media.pip.camera.Activity;

import android.content.Intent;

class SplashTimeoutRunnable implements Runnable {
    SplashTimeoutRunnable(
        SplashActivity activity) {this.activity = activity;}

    final SplashActivity activity;

    public void run() {
        if (this.activity.adLoaded) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.adLoaded = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }

    }
}

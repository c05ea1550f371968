package world.media.pip.camera.Activity;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
    SplashDelayRunnable(
        SplashAdListener listener) {
        owner = listener;
    }

    final SplashAdListener owner;

    /**
     * Same guard as SplashAdListener.onAdClosed(): only the first path to see adLoaded true opens
     * MainActivity.
     */
    public void run() {
        if (owner.activity.adLoaded) {
            Intent intent = new Intent(owner.activity, MainActivity.class);
            owner.activity.adLoaded = false;
            owner.activity.startActivity(intent);
            owner.activity.finish();
        }

    }
}

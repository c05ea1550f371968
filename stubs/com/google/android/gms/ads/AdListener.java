// Plain stand-in for the ad SDK's ad listener; the stand-in SDK never loads an ad, so none of these is called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

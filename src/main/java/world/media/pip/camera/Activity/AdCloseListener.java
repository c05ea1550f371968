package world.media.pip.camera.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() acts, by calling the editor's reloadAdRequest. The other callbacks ignore their events.
 */
class AdCloseListener extends AdListener {
    AdCloseListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        this.editor.reloadAdRequest();
    }
}

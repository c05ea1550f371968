package world.media.pip.camera.fbads;

import android.content.Context;

/**
 * The plain loading dialog of the editors' save and share steps: it shows the message of the
 * loading dialog given and dismisses; no ad network.
 */
public class InterstitialAdDialog extends AdLoadingDialog {

    public InterstitialAdDialog(Context context) {
        super(context);
    }

    public void setLoadingDialog(AdLoadingDialog loadingDialog) {
        messageView.setText(loadingDialog.messageView.getText());
    }
}

package world.media.pip.camera.fbads;

import android.content.Context;

/**
 * The plain loading dialog of the main screen: it shows the message of the dialog given and
 * dismisses; no ad network.
 */
public class NativeAdDialog extends AdLoadingDialog {

    public NativeAdDialog(Context context) {
        super(context);
    }

    public void setAdDialog(AdLoadingDialog adDialog) {
        messageView.setText(adDialog.messageView.getText());
    }
}

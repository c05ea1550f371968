package world.media.pip.camera.fbads;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * The plain loading dialog shown while the next screen is made ready: it shows its message and
 * dismisses; no ad network.
 */
public class AdLoadingDialog extends Dialog {
    final TextView messageView;

    public AdLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = new TextView(context);
        messageView.setPadding(48, 48, 48, 48);
        messageView.setText("Loading...");
        setContentView(messageView);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}

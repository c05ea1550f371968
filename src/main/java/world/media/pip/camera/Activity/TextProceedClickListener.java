package world.media.pip.camera.Activity;

import android.view.View;
import android.widget.Toast;

class TextProceedClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity activity;

    TextProceedClickListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Same empty check as TextNextClickListener2, but this one leads to the style options.
        if (activity.textView.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please Insert Text First.", Toast.LENGTH_LONG).show();
        } else {
            activity.openBackgroundColorPicker();
        }
    }
}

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
        // Same empty check as MagazineTextColorClickListener, but this one opens the background colour picker.
        if (activity.textView.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please Insert Text First.", Toast.LENGTH_LONG).show();
        } else {
            activity.openBackgroundColorPicker();
        }
    }
}

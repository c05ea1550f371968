/*
 * Opens the text colour picker, or shows a long toast asking for text first when the preview text
 * is empty.
 */
package world.media.pip.camera.Activity;

import android.view.View;
import android.widget.Toast;

class MagazineTextColorClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity activity;

    MagazineTextColorClickListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Checks the displayed textView, not the input field.
        if (activity.textView.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Please Insert Text First.", Toast.LENGTH_LONG).show();
        } else {
            activity.openTextColorPicker();
        }
    }
}

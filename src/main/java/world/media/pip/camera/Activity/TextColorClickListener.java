package world.media.pip.camera.Activity;

import android.view.View;
import android.widget.Toast;

class TextColorClickListener implements View.OnClickListener {
    TextColorClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * Empty preview text shows a long toast instead of opening the text colour
     * picker.
     */
    public void onClick(View view) {
        if (this.editor.previewText.getText().toString().isEmpty()) {
            Toast.makeText(this.editor, "Please Insert Text First.", Toast.LENGTH_LONG).show();
        } else {
            this.editor.showTextColorPicker();
        }

    }
}

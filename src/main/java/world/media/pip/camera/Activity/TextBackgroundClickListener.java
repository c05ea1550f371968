package world.media.pip.camera.Activity;

import android.view.View;
import android.widget.Toast;

class TextBackgroundClickListener implements View.OnClickListener {
    TextBackgroundClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * This is the same empty-text guard as the text colour button, but opens the background colour picker.
     */
    public void onClick(View view) {
        if (this.editor.previewText.getText().toString().isEmpty()) {
            Toast.makeText(this.editor, "Please Insert Text First.", Toast.LENGTH_LONG).show();
        } else {
            this.editor.showBackgroundColorPicker();
        }

    }
}

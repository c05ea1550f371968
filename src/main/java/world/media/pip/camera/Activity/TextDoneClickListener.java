package world.media.pip.camera.Activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Confirms the text entry panel. Whitespace-only input passes the isEmpty check and is accepted.
 */
class TextDoneClickListener implements View.OnClickListener {
    TextDoneClickListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        // Empty input only flags the field and leaves the panel open.
        if (this.editor.textEditText.getText().toString().isEmpty()) {
            this.editor.textEditText.setError("Please Enter Text");
        } else {
            ((InputMethodManager)this.editor.getSystemService("input_method")).hideSoftInputFromWindow(this.editor.doneText.getWindowToken(), 0);
            // The keyboard is hidden first. The edit layer then goes GONE (8) and the other
            // controls VISIBLE (0) before applyTextInput runs.
            this.editor.editLayerLayout.setVisibility(8);
            this.editor.closeButton.setVisibility(0);
            this.editor.dialogImage.setVisibility(0);
            this.editor.settingsLayout.setVisibility(0);
            this.editor.applyTextInput();
        }
    }
}

/*
 * Applies the typed text when the done button is tapped, or puts an error on the input field when
 * it is empty. The keyboard is hidden using doneText's window token.
 */
package world.media.pip.camera.Activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TextDoneClickListener implements View.OnClickListener {
    TextDoneClickListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        // Only zero characters count as empty; a string of spaces passes this check and is
        // applied.
        if (this.editor.textEditText.getText().toString().isEmpty()) {
            this.editor.textEditText.setError("Please Enter Text");
        } else {
            ((InputMethodManager)this.editor.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.editor.doneText.getWindowToken(), 0);
            // The keyboard is hidden first. The edit layer then goes GONE and the other
            // controls VISIBLE before applyTextInput runs.
            this.editor.editLayerLayout.setVisibility(View.GONE);
            this.editor.closeButton.setVisibility(View.VISIBLE);
            this.editor.dialogImage.setVisibility(View.VISIBLE);
            this.editor.settingsLayout.setVisibility(View.VISIBLE);
            this.editor.applyTextInput();
        }
    }
}

/*
 * Confirms the typed text in the magazine editor. Empty input gets an error on the field.
 * Otherwise the keyboard is hidden, the text controls replace the edit panel and confirmText()
 * runs.
 */
package world.media.pip.camera.Activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TextConfirmClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity activity;

    TextConfirmClickListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.textInput.getText().toString().isEmpty()) {
            activity.textInput.setError("Please Enter Text");
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of textConfirmView, so that view must be
            // attached to a window.
            imm.hideSoftInputFromWindow(activity.textConfirmView.getWindowToken(), 0);
            activity.editLayer.setVisibility(View.GONE);
            activity.dialogCloseButton.setVisibility(View.VISIBLE);
            activity.textureTabImage.setVisibility(View.VISIBLE);
            activity.settingsLayout.setVisibility(View.VISIBLE);
            activity.confirmText();
        }
    }
}

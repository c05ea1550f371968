/*
 * Opens a colour picker dialog for the magazine editor when the view is clicked.
 */
package world.media.pip.camera.Activity;

import android.view.View;

import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class ColorPickerOpenListener implements View.OnClickListener {
    final Magazine_Editor_Activity activity;

    ColorPickerOpenListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The dialog starts from the editor's current pickerColor, and its result goes to a
        // ColorShadowListener built around this listener.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity, activity.pickerColor, true, new ColorShadowListener(this));
        colorPickerDialog.show();
    }
}

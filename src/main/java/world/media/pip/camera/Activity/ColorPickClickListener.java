/*
 * Opens a colour picker seeded with the editor's pickerColor; ShadowColorPickListener gets the
 * chosen colour and reaches the editor through this listener's editor field.
 */
package world.media.pip.camera.Activity;

import android.view.View;

import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class ColorPickClickListener implements View.OnClickListener {
    ColorPickClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        ColorPickerDialog dialog = new ColorPickerDialog(this.editor, this.editor.pickerColor, true, new ShadowColorPickListener(this));
        dialog.show();
    }
}

/*
 * Colour picker callback for the preview text's background; cancel changes nothing.
 */
package world.media.pip.camera.Activity;


import world.media.pip.camera.ColorPicker.ColorChangeListener;
import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class TextBackgroundColorListener implements ColorChangeListener {
    TextBackgroundColorListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    @Override
    public void onCancel(ColorPickerDialog dialog) {
    }

    @Override
    public void onOk(ColorPickerDialog dialog, int color) {
        // Clearing the mask filter and shader resets the text paint to plain drawing, as the
        // text-colour callback also does.
        this.editor.previewText.getPaint().setMaskFilter(null);
        this.editor.previewText.getPaint().setShader(null);
        this.editor.previewText.setBackgroundColor(color);
    }
}

/*
 * Colour picker callback for the preview text's colour; cancel leaves the text unchanged.
 */
package world.media.pip.camera.Activity;


import world.media.pip.camera.ColorPicker.ColorChangeListener;
import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class PhotoTextColorListener implements ColorChangeListener {
    PhotoTextColorListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    @Override
    public void onCancel(ColorPickerDialog dialog) {
    }

    @Override
    public void onOk(ColorPickerDialog dialog, int color) {
        this.editor.previewText.getPaint().setMaskFilter(null);
        // While a shader is on the paint it overrides the solid text colour, so the shader is
        // cleared first.
        this.editor.previewText.getPaint().setShader(null);
        this.editor.previewText.setTextColor(color);
    }
}

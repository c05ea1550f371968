/*
 * Applies a color chosen in a ColorPickerDialog to the text; cancelling does nothing.
 */
package world.media.pip.camera.Activity;

import world.media.pip.camera.ColorPicker.ColorChangeListener;
import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class TextColorListener implements ColorChangeListener {
    final Magazine_Editor_Activity outer;

    TextColorListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onCancel(ColorPickerDialog picker) {

    }

    @Override
    public void onOk(ColorPickerDialog picker, int color) {

        // A non-null shader would draw in place of the plain color, so the shader and mask filter
        // are cleared before setTextColor.
        outer.textView.getPaint().setMaskFilter(null);
        outer.textView.getPaint().setShader(null);

        outer.textView.setTextColor(color);

    }
}

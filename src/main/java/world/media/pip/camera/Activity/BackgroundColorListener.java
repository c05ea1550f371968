/*
 * Applies a color chosen in a ColorPickerDialog as the text view's background; cancelling does
 * nothing.
 */
package world.media.pip.camera.Activity;

import world.media.pip.camera.ColorPicker.ColorChangeListener;
import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class BackgroundColorListener implements ColorChangeListener {
    final Magazine_Editor_Activity outer;

    BackgroundColorListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onCancel(ColorPickerDialog picker) {

    }

    @Override
    public void onOk(ColorPickerDialog picker, int color) {

        // The mask filter and shader are cleared from the text paint first, so no texture or
        // filter effect stays on the text.
        outer.textView.getPaint().setMaskFilter(null);
        outer.textView.getPaint().setShader(null);

        outer.textView.setBackgroundColor(color);

    }
}

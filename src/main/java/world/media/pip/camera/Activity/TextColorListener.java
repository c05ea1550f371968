package world.media.pip.camera.Activity;

import world.media.pip.camera.ColorPicker.ColorChangeListener;
import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class TextColorListener implements ColorChangeListener {
    final Magazine_Editor_Activity outer;

    TextColorListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onColorPreview(ColorPickerDialog picker) {

    }

    @Override
    public void onColorChanged(ColorPickerDialog picker, int color) {

        // The shader must be cleared; while a paint has a shader, it overrides the solid text
        // color.
        outer.previewText.getPaint().setMaskFilter(null);
        outer.previewText.getPaint().setShader(null);

        outer.previewText.setTextColor(color);

    }
}

package world.media.pip.camera.Activity;

import world.media.pip.camera.ColorPicker.ColorChangeListener;
import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class ColorShadowListener implements ColorChangeListener {
    final ColorPickerOpenListener outer;

    ColorShadowListener(ColorPickerOpenListener params) {
        this.outer = params;
    }

    @Override
    public void onCancel(ColorPickerDialog picker) {

    }

    @Override
    public void onOk(ColorPickerDialog picker, int color) {

        // The color is stored before setShadowLayer so later shadow updates reuse it. The same
        // shadowDx is used for x and y, so the shadow always sits diagonally.
        outer.activity.shadowColor = color;
        outer.activity.textView.setShadowLayer(outer.activity.shadowRadius, outer.activity.shadowDx, outer.activity.shadowDx, outer.activity.shadowColor);

    }
}

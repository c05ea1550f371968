/*
 * Receives the shadow colour chosen in the dialog that ColorPickClickListener opens, and reaches
 * the editor through that listener. OK stores the colour and reapplies the shadow with the current
 * radius and offset; cancel changes nothing.
 */
package world.media.pip.camera.Activity;

import world.media.pip.camera.ColorPicker.ColorChangeListener;
import world.media.pip.camera.ColorPicker.ColorPickerDialog;

class ShadowColorPickListener implements ColorChangeListener {
    ShadowColorPickListener(ColorPickClickListener listener) {
        clickListener = listener;
    }

    final ColorPickClickListener clickListener;

    @Override
    public void onCancel(ColorPickerDialog dialog) {
    }

    @Override
    public void onOk(ColorPickerDialog dialog, int color) {
        this.clickListener.editor.shadowColor = color;
        this.clickListener.editor.previewText.setShadowLayer(this.clickListener.editor.shadowRadius, this.clickListener.editor.shadowDx, this.clickListener.editor.shadowDx, this.clickListener.editor.shadowColor);
    }
}

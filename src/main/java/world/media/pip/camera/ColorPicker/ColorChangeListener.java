package world.media.pip.camera.ColorPicker;

/**
 * Told by a ColorPickerDialog which colour was confirmed, or that the pick was cancelled.
 */
public interface ColorChangeListener {

    void onCancel(ColorPickerDialog dialog);

    void onOk(ColorPickerDialog dialog, int color);
}

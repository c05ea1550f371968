/*
 * Builds the whole picker in the constructor: four 0–255 sliders share one listener that repaints
 * the swatch from getColor, and the AlertDialog's buttons and cancel path report to the single
 * ColorChangeListener. Nothing appears until show is called.
 */
package world.media.pip.camera.ColorPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A dialog with one slider per channel (red, green, blue and alpha) and a swatch
 * showing the colour. OK reports the colour to the listener; Cancel or back reports the cancel.
 */
public class ColorPickerDialog {

    private final AlertDialog dialog;
    private final ColorChangeListener listener;
    private final SeekBar[] bars;
    private final TextView swatch;

    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, ColorChangeListener listener) {
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        // This is 16 dp in pixels; at density 2 it is 32 px, and the swatch below is 96 px tall.
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        swatch = new TextView(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        String[] names = {"Red", "Green", "Blue", "Alpha"};
        // Same order as names and bars, so bars[3] holds alpha; for example 0x80FF0000 gives
        // sliders 255, 0, 0, 128.
        int[] values = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
        bars = new SeekBar[names.length];
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swatch.setBackgroundColor(getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < names.length; i++) {
            TextView label = new TextView(context);
            label.setText(names[i]);
            layout.addView(label);
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            // Progress is set before the listener is attached, because getColor reads all four
            // bars and the later ones are still null during this loop.
            bars[i].setProgress(values[i]);
            bars[i].setOnSeekBarChangeListener(update);
            layout.addView(bars[i]);
        }
        // Paints the swatch once after all bars exist, because setting progress fired no update.
        swatch.setBackgroundColor(getColor());

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Reports the sliders' current colour; the AlertDialog dismisses itself
                        // after the button click.
                        ColorPickerDialog.this.listener.onOk(ColorPickerDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ColorPickerDialog.this.listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // Back or an outside touch cancels the dialog, while the Cancel button
                        // only dismisses it, so onCancel reaches the listener once either way.
                        ColorPickerDialog.this.listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .create();
    }

    /**
     * The colour the sliders show.
     */
    private int getColor() {
        // Color.argb takes alpha first, hence bars[3] before red, green and blue.
        return Color.argb(bars[3].getProgress(), bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }

    public void show() {
        dialog.show();
    }
}

/*
 * Builds a ColorPickerDialog over a bare activity with a listener that records the colour passed
 * to onOk and counts onCancel calls, shows it, and takes the AlertDialog that Robolectric saw
 * last. The tests find the dialog's seek bars by walking its view tree and press a button or back.
 * After each press they idle the main looper so the queued click handling runs before the results
 * are read.
 */
package world.media.pip.camera.ColorPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private Integer color;
    private int cancels;

    /**
     * Resets the recorded results first, because one test opens two dialogs in a single run.
     */
    private AlertDialog open(int initial, boolean alpha) {
        color = null;
        cancels = 0;
        ColorPickerDialog picker = new ColorPickerDialog(activity, initial, alpha, new ColorChangeListener() {
            @Override
            public void onCancel(ColorPickerDialog dialog) {
                cancels++;
            }

            @Override
            public void onOk(ColorPickerDialog dialog, int picked) {
                color = picked;
            }
        });
        picker.show();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that collects seek bars in view-tree order; a seek bar's own children are
     * not searched.
     */
    private static void seekBars(View view, List<SeekBar> found) {
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void okReportsTheSlidersColour() {
        // 0x80112233 is alpha 0x80, red 0x11, green 0x22 and blue 0x33; with alpha shown there are
        // four bars, and moving the first to 200 is expected to change only red.
        AlertDialog dialog = open(0x80112233, true);
        List<SeekBar> bars = new ArrayList<>();
        seekBars(dialog.getWindow().getDecorView(), bars);
        assertEquals(4, bars.size());
        bars.get(0).setProgress(200);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Expected colour: alpha 0x80, red 200, green 0x22, blue 0x33.
        assertEquals(Color.argb(0x80, 200, 0x22, 0x33), (int) color);
        assertEquals(0, cancels);
    }

    @Test
    public void cancelAndBackReportTheCancel() {
        click(open(Color.RED, true), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, cancels);
        assertNull(color);
        AlertDialog dialog = open(Color.RED, true);
        // open reset the count to zero, so the 1 expected after back is a new cancel from this
        // second dialog, and still no colour.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels);
        assertNull(color);
    }
}

/*
 * Opens the PIP picker activity under Robolectric before each test and checks its thumbnail grid
 * and its two exits. A tap on a cell finishes with RESULT_OK and an intent naming the asset
 * position, and the back button finishes with RESULT_CANCELED. The first test waits for the
 * thumbnail to load before it taps.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.media.pip.camera.R;
import world.media.pip.camera.model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class SelectPipActivityTest {
    private Select_PIP_Acivity picker;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so the grid is laid out and
        // its adapter filled before a test reads it.
        picker = Robolectric.buildActivity(Select_PIP_Acivity.class).setup().get();
    }

    @Test
    public void tapOnAThumbnailReturnsItsPosition() throws Exception {
        GridView grid = (GridView) picker.findViewById(R.id.PipGrid);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("assets://pip_thumbs/2.png", ((ImageItem) grid.getAdapter().getItem(2)).path);
        // the image loader replaces the placeholder (back_img, 96 x 96) with the 106 x 150 thumbnail
        ImageView cell = grid.getChildAt(2).findViewById(R.id.ivpip_tiny);
        // Polls up to 100 times, 50 ms apart (about five seconds), running queued main-looper
        // tasks each round, and stops early once the drawable reports the thumbnail's 150 px
        // height; the assertion after it fails if time runs out first.
        for (int i = 0; i < 100 && cell.getDrawable().getIntrinsicHeight() != 150; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(150, cell.getDrawable().getIntrinsicHeight());

        // getView with a null convertView builds a new cell for position 2, and that cell's click
        // must finish the activity.
        grid.getAdapter().getView(2, null, grid).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getBooleanExtra("fromAsset", false));
        assertEquals(2, result.getIntExtra("position", -1));
    }

    @Test
    public void backButtonClosesWithNoResult() {
        picker.findViewById(R.id.btnBack).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}

/*
 * Drives the magazine cover picker under Robolectric. open() builds it and drains the main looper.
 * One test checks the grid against the assets folder and taps a cover, and the other presses back.
 * Both read the finish state and the result through the activity's shadow.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import world.media.pip.camera.R;
import world.media.pip.camera.model.ImageItem;

/** Job 6: the magazine cover picker, opened as the editor's Frames button opens it. */
@RunWith(RobolectricTestRunner.class)
public class MagazineItemActivityTest {

    /**
     * Builds, creates, starts and resumes the picker, then idles the main looper so that posted
     * work, such as filling the grid, has run before a test reads it.
     */
    private Magazine_Item_Acivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Magazine_Item_Acivity.class);
        Magazine_Item_Acivity picker = Robolectric.buildActivity(Magazine_Item_Acivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void tapOnACoverReturnsItsPosition() throws Exception {
        Magazine_Item_Acivity picker = open();
        // The grid shows one entry for each file in the magazine_thumbs asset folder, so the
        // expected size is this count rather than a fixed number.
        int thumbs = picker.getAssets().list("magazine_thumbs").length;
        assertEquals(thumbs, picker.gridView.getAdapter().getCount());
        assertEquals("assets://magazine_thumbs/thumb_obj_2.png", ((ImageItem) picker.gridView.getAdapter().getItem(2)).path);

        // Clicking the third laid-out child picks position 2, the same index checked above, and
        // that is the position the result must carry.
        picker.gridView.getChildAt(2).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getBooleanExtra("fromAsset", false));
        assertEquals(2, result.getIntExtra("position", -1));
    }

    @Test
    public void backClosesWithNoResult() {
        Magazine_Item_Acivity picker = open();

        picker.findViewById(R.id.btnBack).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // Back sets no result intent, so the caller sees only the cancel code.
        assertNull(shadowOf(picker).getResultIntent());
    }
}

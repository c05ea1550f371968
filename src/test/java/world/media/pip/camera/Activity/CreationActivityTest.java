/*
 * Robolectric tests of the My Creations screen. They write small JPEGs with javax.imageio into the
 * folder named by PrefsHelper.appName under external storage, give each a chosen modified time,
 * then build the screen and read its grid. The order checked comes from those times, not from the
 * names, and a tap on a thumbnail must open the share screen for that file with deletion allowed.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.media.pip.camera.R;

/** Job 8: My Creations lists the saved pictures newest first and opens the share screen. */
@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    /** A picture as the editors save it, in external storage/PIP Camera With Magazine. */
    static File saved(String name, long modified) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), PrefsHelper.appName);
        // Creates the folder on the first picture; later calls find it there and go on.
        folder.mkdirs();
        File file = new File(folder, name);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The time set here is what the newest-first order is checked against.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listsSavedPicturesNewestFirstAndATapOpensTheShareScreen() throws Exception {
        // Times out of name order, b newest at 3,000,000 ms, then a, then c, so an order by name
        // would give a, b, c and not match.
        saved("a.jpeg", 2_000_000L);
        File newest = saved("b.jpeg", 3_000_000L);
        saved("c.jpeg", 1_000_000L);
        Creation_Activity creations = Robolectric.buildActivity(Creation_Activity.class).setup().get();

        GridView grid = creations.findViewById(R.id.gridview);
        ListAdapter cells = grid.getAdapter();
        String[] names = new String[cells.getCount()];
        for (int i = 0; i < names.length; i++) {
            // Names are read from fresh cell views the adapter builds, one per position, not from
            // the grid's children.
            names[i] = ((TextView) cells.getView(i, null, grid).findViewById(R.id.lltxt)).getText().toString();
        }
        assertArrayEquals(new String[] {"b.jpeg", "a.jpeg", "c.jpeg"}, names);
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.imgIcon);
        // Thumbnails load after the grid is shown, so this waits up to 100 rounds of 50 ms for the
        // first one.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(thumbnail.getDrawable() != null);

        // The tap goes to the icon of a fresh view for position 0, so it is the listener the
        // adapter sets on the icon that opens the share screen.
        cells.getView(0, null, grid).findViewById(R.id.imgIcon).performClick();
        Intent opened = shadowOf(creations).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), opened.getStringExtra("path"));
        // isdelete is true here, where a picture opened from the editor's save comes with false.
        assertTrue(opened.getBooleanExtra("isdelete", false));
    }

    @Test
    public void noSavedFolderGivesAnEmptyGrid() {
        // No picture is saved first, so the adapter must report zero cells and the screen must
        // still build.
        Creation_Activity creations = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        assertEquals(0, ((GridView) creations.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void backAndItsButtonReturnToMain() {
        // One screen is left by the back key and one by its back button; both must behave the same
        // way.
        Creation_Activity byKey = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        byKey.onBackPressed();
        Creation_Activity byButton = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        byButton.findViewById(R.id.fback).performClick();

        for (Creation_Activity creations : new Creation_Activity[] {byKey, byButton}) {
            Intent main = shadowOf(creations).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // Both flags and only these: the main screen starts a new task that replaces the old
            // one, so back from it does not come here.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
            assertTrue(creations.isFinishing());
        }
    }
}

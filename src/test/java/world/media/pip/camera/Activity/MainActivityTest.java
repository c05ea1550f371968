/*
 * Checks MainActivity's buttons under Robolectric. pickThrough drives one pick button through the
 * gallery request, a cancelled result and an accepted one. It expects the picked Uri in the static
 * PhotoUtil.photoUri and the matching editor started. The other tests time the My Creation loading
 * delay and check what back does.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import world.media.pip.camera.R;
import world.media.pip.camera.Util.PhotoUtil;

/** Job 2: the main screen's PIP, Magazine, My Creation and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pipAndMagazine_pickImageAndOpenTheirEditor() {
        // PIP first, so that Magazine must clear the shared flag that PIP set.
        pickThrough(R.id.btn_pip, Photo_Editor_Activity.class);
        pickThrough(R.id.btn_magazine, Magazine_Editor_Activity.class);
    }

    /**
     * Works for any button that starts the gallery pick with request code 2; editor is the
     * activity that the accepted result must open.
     */
    private static void pickThrough(int button, Class<? extends Activity> editor) {
        // photoUri is static and outlives each activity, so it is cleared first; otherwise the
        // null check after the cancel could see an earlier pick.
        PhotoUtil.photoUri = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();

        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(2, pick.requestCode);
        // Drops the pick intent from the started queue so that the later getNextStartedActivity
        // calls see only what the results start.
        shadowOf(main).clearNextStartedActivities();

        // A cancelled pick changes nothing.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(PhotoUtil.photoUri);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The activity keeps the returned Uri object itself, so the check is by identity, and the
        // editor's class name must match the one passed in.
        assertSame(picked, PhotoUtil.photoUri);
        assertEquals(editor.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void myCreation_showsLoadingThenOpensCreations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mycretion).performClick();

        Dialog loading = ShadowDialog.getLatestDialog();
        assertSame(main.loadingDialog, loading);
        assertTrue(loading.isShowing());
        // The dialog and the start are timed together: at 999 ms nothing has started, and one more
        // millisecond (1000 ms in all) both hides the dialog and starts Creation_Activity.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(main).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
        assertEquals(Creation_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void back_opensExitScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back leaves through the exit screen and finishes main rather than closing straight away.
        main.onBackPressed();

        assertEquals(Activity_Exit.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

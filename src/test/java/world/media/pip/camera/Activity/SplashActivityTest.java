/*
 * Drives SplashActivity under Robolectric through each branch of its permission handling: all
 * granted, some missing, refused with the rationale flag set, and refused with it unset. Each test
 * sets which of storage write, storage read and camera the app holds before setup. It then calls
 * onRequestPermissionsResult by hand and advances the main looper's clock so the splash wait can
 * run. Robolectric records permission requests as started activities, so nextScreen skips those
 * intents to find the real next screen.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the start screen's permission check and the splash wait. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Short names for the three permissions the splash checks and the two grant results, used to
     * build the arrays passed to onRequestPermissionsResult.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    static final String CAMERA = Manifest.permission.CAMERA;
    static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    static final int DENIED = PackageManager.PERMISSION_DENIED;

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void allGranted_opensMainScreenWhenSplashWaitEnds() {
        shadowOf(app).grantPermissions(WRITE, READ, CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(shadowOf(splash).getLastRequestedPermission());
        // Nine seconds on the main looper is not enough and the tenth is, so the splash wait is
        // longer than 9 s and at most 10 s.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertNull(nextScreen(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertOpensMain(splash);
    }

    @Test
    public void someMissing_asksOnlyForThose_andGrantGoesOn() {
        // Camera alone is left ungranted, so the request must name only it.
        shadowOf(app).grantPermissions(WRITE, READ);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[] {CAMERA}, request.requestedPermissions);
        // 102 is the request code the activity uses; results are acted on only when they carry it,
        // as the code 7 call below shows.
        assertEquals(102, request.requestCode);

        // An interrupted request (no results) and another request code do nothing.
        splash.onRequestPermissionsResult(102, new String[0], new int[0]);
        splash.onRequestPermissionsResult(7, new String[] {CAMERA}, new int[] {GRANTED});
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(nextScreen(splash));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Camera is granted on the shadow application before the result arrives, so any later
        // permission check by the activity finds all three held.
        shadowOf(app).grantPermissions(CAMERA);
        splash.onRequestPermissionsResult(102, new String[] {CAMERA}, new int[] {GRANTED});
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertOpensMain(splash);
    }

    @Test
    public void refusedButMayAskAgain_dialogOkAsksAgain_cancelCloses() {
        // No permission is granted here, so the first request lists all three, in the order write,
        // read, camera.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertArrayEquals(new String[] {WRITE, READ, CAMERA},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(WRITE, READ);
        // With the rationale flag set for camera, the denial is one the user may reconsider, and
        // the activity answers it with a dialog rather than a toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        splash.onRequestPermissionsResult(102, new String[] {WRITE, READ, CAMERA},
                new int[] {GRANTED, GRANTED, DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage().toString());

        // The positive button asks again for only the still-denied camera, and the activity stays
        // open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {CAMERA},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertFalse(splash.isFinishing());

        // A second denial brings a new dialog; its negative button finishes the activity without
        // opening another screen.
        splash.onRequestPermissionsResult(102, new String[] {CAMERA}, new int[] {DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash));
    }

    @Test
    public void refusedForGood_toastsGoToSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // No rationale flag is set for any permission, so the denial counts as permanent: a toast
        // appears, no dialog is shown, and the splash never moves on.
        splash.onRequestPermissionsResult(102, new String[] {WRITE, READ, CAMERA},
                new int[] {DENIED, DENIED, DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(nextScreen(splash));
    }

    /**
     * Passes only if the next started activity is MainActivity, the splash is finishing, and
     * nothing further was started, so the main screen opens exactly once.
     */
    private static void assertOpensMain(SplashActivity splash) {
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash));
    }

    /** The next screen started, past Robolectric's own permission-request intents. */
    private static Intent nextScreen(SplashActivity splash) {
        Intent next;
        // Each getNextStartedActivity call removes the intent it returns, so this drains
        // permission-request intents until it reaches another one or null, and a later call sees
        // only later starts.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }
}

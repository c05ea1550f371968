/*
 * Grants the three permissions, resolves the launcher intent, builds the activity it names and
 * advances the main looper ten seconds. It then builds the activity the splash started and prints
 * the ids of its visible views. open turns any explicit intent into a running activity by its
 * component's class name, so the same step serves both screens. Nothing is asserted: the run fails
 * only if a step throws.
 */
package world.media.pip.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, run under Robolectric: the launcher's intent opens SplashActivity, the user grants
 * storage and camera, the splash wait passes, and the screen reached is printed.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The launcher intent comes from the app's manifest, so the run starts at the declared
        // entry point rather than at a class named in the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        System.out.println("Started: " + splash.getClass().getSimpleName());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The first started intent is taken as the next screen; with all three permissions
        // granted, no permission-request intent comes before it.
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the component is not an Activity; the intent
        // is handed to the activity so it sees the same action and extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id are not printed, but their children are still walked; every line gets
        // the same indent, so the output is flat rather than nested.
        if (view.getId() != View.NO_ID) {
            System.out.println(indent + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

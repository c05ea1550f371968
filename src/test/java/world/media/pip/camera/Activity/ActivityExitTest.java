/*
 * Robolectric tests of the exit screen. They point PhotoUtil.baseUrl at an app-list HTTP server on
 * the loopback interface, or at a port nothing listens on, then drive the screen through its grid,
 * its confirmation and offline alerts, and its yes and close buttons. The grid and its icons are
 * filled by background work, so the tests poll with short sleeps while idling the main looper. The
 * port and baseUrl are static and shared, so the server starts once per JVM and each test sets
 * baseUrl before building its activity.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import applist.AppListServer;
import world.media.pip.camera.R;
import world.media.pip.camera.Util.ItemStore;
import world.media.pip.camera.Util.PhotoUtil;

/** Job 9: the exit screen lists the other apps from its app-list server, alerts offline, yes leaves, close returns. */
@RunWith(RobolectricTestRunner.class)
public class ActivityExitTest {
    /**
     * Zero until the first open() starts the server; every later call reuses that server and port.
     */
    private static int port;

    /** The exit screen as the main screen's back opens it, its server pointed at the stand-in on this machine. */
    private static Activity_Exit open() throws Exception {
        if (port == 0) {
            port = AppListServer.start("/www." + PhotoUtil.serverKey + ".in/" + PhotoUtil.appFolder + "/"
                    + PhotoUtil.exitAction + "/" + PhotoUtil.exitScript);
        }
        PhotoUtil.baseUrl = "http://127.0.0.1:" + port + "/www";
        return Robolectric.buildActivity(Activity_Exit.class).setup().get();
    }

    @Test
    public void onlineListsTheOtherAppsAndYesOpensTheChosenOnesStorePage() throws Exception {
        Activity_Exit exit = open();
        GridView grid = exit.findViewById(R.id.gridView_exit);
        // Up to 200 rounds of 50 ms, about 10 seconds, for the background fetch to set the
        // adapter; each idle runs what that fetch posted to the main thread.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter cards = grid.getAdapter();
        Set<String> links = new HashSet<>();
        for (int i = 0; i < cards.getCount(); i++) {
            links.add(((ItemStore) cards.getItem(i)).getLink());
        }
        // Compared as sets, so the order in which the server lists the apps does not matter.
        assertEquals(new HashSet<>(Arrays.asList("com.example.framemaker", "com.example.collagestudio",
                "com.example.stickerpad")), links);
        ImageView icon = grid.getChildAt(0).findViewById(R.id.exit_page_appicon);
        // Icons load after the list, so this waits again, up to 100 rounds of 50 ms, for the first
        // card's icon.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(icon.getDrawable() != null);

        ItemStore first = (ItemStore) cards.getItem(0);
        // A fresh view built by the adapter for position 0, so its title is read from the same
        // binding the grid uses.
        View card = cards.getView(0, null, grid);
        assertEquals(first.getTitle(), ((TextView) card.findViewById(R.id.exit_page_appname)).getText().toString());
        grid.performItemClick(card, 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + first.getTitle() + " in Google Play Store?",
                shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The yes button of the dialog starts a view intent to the store page built from the
        // chosen card's link.
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + first.getLink()), store.getData());
    }

    @Test
    public void aServerThatDoesNotAnswerListsNothing() throws Exception {
        int closed;
        // Binding port 0 gets a free loopback port; closing the socket at once leaves that port
        // with no listener, so the screen's connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        PhotoUtil.baseUrl = "http://127.0.0.1:" + closed + "/www";
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        exit.fetchApps();
        // The check right after the call relies on fetchApps having finished before it returns.
        assertTrue(exit.apps.isEmpty());
    }

    @Test
    public void offlineShowsTheAlertThatOkCloses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the screen treats itself as offline and shows its alert instead
        // of fetching.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        // Not cancelable, so back or a tap outside cannot close it; only its OK button does.
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void yesLeavesTheAppAndCloseReturnsToMain() throws Exception {
        Activity_Exit leaving = open();
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        // System.exit would end the test JVM, so this security manager lets every other check pass
        // and turns exit into a SecurityException that records the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("System.exit(" + status + ") trapped");
            }
        });
        try {
            leaving.findViewById(R.id.yes).performClick();
            fail("yes should end the process");
        } catch (SecurityException trapped) {
            assertEquals(0, exitStatus[0]);
        } finally {
            // Restored whatever happens, or later tests would run with exit still trapped.
            System.setSecurityManager(before);
        }
        // Under Robolectric killProcess is recorded by ShadowProcess instead of ending the
        // process, so it can be checked here.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // A new screen, since the first one was left through yes.
        Activity_Exit closing = open();
        closing.findViewById(R.id.close).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(closing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(closing.isFinishing());
    }
}

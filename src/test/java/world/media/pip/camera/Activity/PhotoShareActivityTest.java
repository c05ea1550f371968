/*
 * Tests PhotoShareActivity on a picture saved through CreationActivityTest.saved, opened the way
 * the editor's Save or My Creations opens it. Shares are checked through the intents the shadow
 * records and through assertSharesPicture. App buttons resolve only against activities the test
 * registers with the package manager. The delete and home paths are followed into
 * Creation_Activity and MainActivity.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import world.media.pip.camera.R;

/** Job 7: the share screen sends the saved picture, deletes it when opened from My Creations, goes home. */
@RunWith(RobolectricTestRunner.class)
public class PhotoShareActivityTest {
    /**
     * Parallel to BUTTONS: the button at each index targets the package at the same index.
     */
    private static final String[] PACKAGES = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
    private static final int[] BUTTONS = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_instagram};
    private File picture;

    @Before
    public void savePicture() throws Exception {
        // Without this reset, these static instance fields could point at activities from earlier
        // tests, which the delete and home paths finish.
        Creation_Activity.instance = null;
        Photo_Editor_Activity.instance = null;
        PickedImage.forgetFileProviderRoots();
        picture = CreationActivityTest.saved("20240101_120000.jpeg", 1_000_000L);
    }

    /** The share screen as an editor's Save opens it (isdelete false) or as My Creations does (true). */
    private PhotoShareActivity open(boolean fromCreations) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShareActivity.class)
                .putExtra("path", picture.getAbsolutePath()).putExtra("isdelete", fromCreations);
        return Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
    }

    private void assertSharesPicture(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri from the app's provider, not a file Uri, and its path ends
        // in the app folder and the file name.
        assertEquals("world.media.pip.camera.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/" + PrefsHelper.appName + "/" + picture.getName()));
    }

    @Test
    public void eachAppButtonSendsThePictureToThatAppAlone() throws Exception {
        // With activity checks on, starting an intent that no activity resolves throws, which
        // makes an uninstalled app observable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : PACKAGES) {
            ComponentName receiver = new ComponentName(name, name + ".Share");
            packages.addActivityIfNotPresent(receiver);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            packages.addIntentFilterForActivity(receiver, filter);
        }
        PhotoShareActivity share = open(false);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivFinalImage)).getDrawable()).getBitmap();
        // The shown bitmap is the saved picture, 64 pixels wide.
        assertEquals(64, shown.getWidth());
        // The delete button is hidden unless isdelete is true.
        assertEquals(View.GONE, share.findViewById(R.id.iv_Delete).getVisibility());

        for (int i = 0; i < BUTTONS.length; i++) {
            share.findViewById(BUTTONS[i]).performClick();
            Intent send = shadowOf(share).getNextStartedActivity();
            assertEquals(PACKAGES[i], send.getPackage());
            assertSharesPicture(send);
        }
        // No button fell through to the not-installed toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAppThatIsNotInstalledIsToasted() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PhotoShareActivity share = open(false);
        String[] names = {"WhatsApp", "Facebook", "Instagram"};
        for (int i = 0; i < BUTTONS.length; i++) {
            share.findViewById(BUTTONS[i]).performClick();
            // Each missing app gets its own display name in the toast, and nothing is started.
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(share).getNextStartedActivity());
        }
    }

    @Test
    public void shareMoreOpensAChooser() {
        PhotoShareActivity share = open(false);
        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The inner send has no package, so the chooser can list every app that takes it.
        assertNull(send.getPackage());
        assertSharesPicture(send);
    }

    @Test
    public void deleteFromMyCreationsAsksThenDeletesAndReopensTheList() {
        Creation_Activity creations = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        GridView grid = creations.findViewById(R.id.gridview);
        // Tapping the first creation's icon starts the share screen with the creations list's own
        // extras; that intent builds the share screen here.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgIcon).performClick();
        Intent opened = shadowOf(creations).getNextStartedActivity();
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, opened).setup().get();
        View delete = share.findViewById(R.id.iv_Delete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picture.exists());
        assertFalse(share.isFinishing());

        delete.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picture.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        // Confirming deletes the file, toasts, finishes the open creations list and starts a new
        // Creation_Activity so the list is rebuilt, then finishes the share screen.
        assertTrue(creations.isFinishing());
        assertEquals(Creation_Activity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void homeClosesTheOpenCreationsAndGoesToMain() {
        Creation_Activity creations = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        PhotoShareActivity share = open(true);
        share.findViewById(R.id.icHome).performClick();
        assertTrue(creations.isFinishing());
        Intent main = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Comparing getFlags with assertEquals means that CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareRowShowsAllFourButtons() {
        PhotoShareActivity share = open(false);
        // Idles so that the layout has settled before the decor view is measured against the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenFit.assertFitsScreen(share.getWindow().getDecorView());
    }
}

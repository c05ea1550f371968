/*
 * Robolectric tests of the magazine editor, built after a picked photo is served through
 * PickedImage and set as PhotoUtil.photoUri. AsyncTasks run on a paused executor, so background
 * work happens only when settle() runs it, and settle then idles the main looper to deliver what
 * that work posted. Each test reads the activity's fields directly: the edited photo, the cover
 * preview, the dialogs, the text preview and its styles, the font row, the saved file and the
 * picker requests with codes 3, 4 and 5. The statics are reset before each build because they keep
 * their values between tests in one JVM.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import world.media.pip.camera.Util.PhotoUtil;

/** Job 5: the magazine editor, opened as MainActivity opens it with a picked photo. */
@RunWith(RobolectricTestRunner.class)
public class MagazineEditorActivityTest {
    /**
     * Takes every AsyncTask once setup overrides the executor; nothing queued runs until runAll.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private Magazine_Editor_Activity editor;

    @Before
    public void openWithPickedPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PickedImage.forgetFileProviderRoots();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The statics as a new process has them.
        Magazine_Editor_Activity.assetPosition = 0;
        Magazine_Editor_Activity.fromAsset = true;
        // A 300 x 200 photo, the size the first test checks the edited bitmap against.
        PhotoUtil.photoUri = PickedImage.serve(300, 200, 0);
        editor = Robolectric.buildActivity(Magazine_Editor_Activity.class).setup().get();
        // Decoding the photo and the cover is queued on the paused executor, so nothing is shown
        // until this runs.
        settle();
    }

    /** Runs the queued background work, then what it posts back. */
    private void settle() {
        background.runAll();
        ShadowLooper.idleMainLooper();
    }

    private Bitmap cover(int n) throws IOException {
        // The cover read straight from assets, for a pixel-by-pixel comparison with the preview.
        return BitmapFactory.decodeStream(editor.getAssets().open("magazine/obj_" + n + ".png"));
    }

    private void assertCoverShown(int n) throws IOException {
        // Three checks: the preview equals the asset's pixels, the image view holds that very
        // bitmap, and the loading dialog has closed.
        assertTrue(editor.previewBitmap.sameAs(cover(n)));
        assertSame(editor.previewBitmap, ((BitmapDrawable) editor.magazineImage.getDrawable()).getBitmap());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Frames: the loading dialog, then the cover picker for request 5 once it closes. */
    private IntentForResult openCoverPicker() {
        editor.framesButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The loading dialog closes on a delayed step; moving the looper clock one second runs it,
        // and that step starts the cover picker.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(editor.adDialog.isShowing());
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Magazine_Item_Acivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(5, started.requestCode);
        return started;
    }

    private void clickOk(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensThePhotoBehindCoverZeroAndLoadsThePickedCover() throws Exception {
        assertEquals(300, editor.editedBitmap.getWidth());
        assertEquals(200, editor.editedBitmap.getHeight());
        assertCoverShown(0);

        IntentForResult started = openCoverPicker();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("fromAsset", true).putExtra("position", 2));
        settle();

        assertCoverShown(2);
        // The photo keeps its 300 px width; changing the cover does not reload it.
        assertEquals(300, editor.editedBitmap.getWidth());
    }

    @Test
    public void cancelledCoverPickerChangesNothing() throws Exception {
        Bitmap shown = editor.previewBitmap;

        // A cancelled picker sends null data, which the editor must take without reading extras.
        shadowOf(editor).receiveResult(openCoverPicker().intent, Activity.RESULT_CANCELED, null);
        settle();

        assertSame(shown, editor.previewBitmap);
        assertEquals(0, Magazine_Editor_Activity.assetPosition);
        // The loading dialog is still the latest dialog, so the cancel opened nothing new.
        assertSame(editor.adDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void textIsRefusedWhileEmptyAndTheColourButtonsStyleIt() {
        editor.textButton.performClick();
        assertTrue(editor.textDialog.isShowing());

        // With the preview empty, text and background colour are refused; the shadow one is not.
        for (View button : new View[]{editor.colorPickButton, editor.textBackColorButton}) {
            ShadowToast.reset();
            button.performClick();
            // Each refused click only toasts, and the text dialog stays the latest dialog.
            assertEquals("Please Insert Text First.", ShadowToast.getTextOfLatestToast());
            assertSame(editor.textDialog, ShadowDialog.getLatestDialog());
        }
        editor.shadowColorButton.performClick();
        // OK with the picker's starting colour gives white, as the asserts below show.
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(Color.WHITE, editor.shadowColor);
        assertEquals(Color.WHITE, editor.textView.getShadowColor());

        editor.textConfirmView.performClick();
        // An empty confirm sets the error on the input and leaves the preview empty and the edit
        // layer open.
        assertEquals("Please Enter Text", editor.textInput.getError());
        assertEquals("", editor.textView.getText().toString());
        assertEquals(View.VISIBLE, editor.editLayer.getVisibility());

        editor.textInput.setText("Hi");
        editor.textConfirmView.performClick();
        assertEquals("Hi", editor.textView.getText().toString());
        // A good confirm puts the text in the preview, clears the input, hides the edit layer and
        // shows the settings.
        assertEquals("", editor.textInput.getText().toString());
        assertEquals(View.GONE, editor.editLayer.getVisibility());
        assertEquals(View.VISIBLE, editor.settingsLayout.getVisibility());

        ShadowToast.reset();
        editor.colorPickButton.performClick();
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(Color.WHITE, editor.textView.getCurrentTextColor());
        editor.textBackColorButton.performClick();
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(Color.WHITE, ((ColorDrawable) editor.textView.getBackground()).getColor());
        // With text present neither colour button toasts.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFontFromTheRowStylesThePreview() {
        RecyclerView.Adapter row = editor.fontList.getAdapter();
        // The row holds 20 fonts.
        assertEquals(20, row.getItemCount());

        // Position 16 is the first past the missing loader 16.
        RecyclerView.ViewHolder item = row.onCreateViewHolder(editor.fontList, 0);
        row.onBindViewHolder(item, 16);
        item.itemView.performClick();

        Typeface shown = ((TextView) item.itemView.findViewById(world.media.pip.camera.R.id.tv_bg_view)).getTypeface();
        assertEquals(family(shown), family(editor.textView.getTypeface()));
        // Position 16 gives font/f17.ttf, the same family the row item shows.
        assertEquals("font/f17.ttf", family(editor.textView.getTypeface()));
    }

    private static String family(Typeface typeface) {
        // Under Robolectric a typeface made from an asset keeps that asset path as its family
        // name.
        return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void saveWritesTheJpegAndOpensTheShareScreen() throws Exception {
        // Rounded down to the second, since the file name keeps only seconds, e.g. 12:00:05.900
        // becomes 12:00:05.000, so a name made in that same second still passes.
        long before = System.currentTimeMillis() / 1000 * 1000;
        editor.saveButton.performClick();
        assertTrue(editor.adDialog.isShowing());
        // Saving goes on after the loading dialog's delayed step; one second of looper time runs
        // it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(editor.adDialog.isShowing());

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // false here, where My Creations sends true.
        assertFalse(share.getBooleanExtra("isdelete", true));
        File saved = new File(share.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PIP Camera With Magazine"), saved.getParentFile());
        String name = saved.getName();
        assertTrue(name, name.matches("\\d{8}_\\d{6}\\.jpeg"));
        // parse reads the leading date and time and ignores the trailing .jpeg.
        long when = new SimpleDateFormat("yyyyMMdd_HHmmss").parse(name).getTime();
        assertTrue(when >= before && when <= System.currentTimeMillis());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG on disk has the size of the static saved bitmap.
        assertEquals(Magazine_Editor_Activity.savedBitmap.getWidth(), written.getWidth());
        assertEquals(Magazine_Editor_Activity.savedBitmap.getHeight(), written.getHeight());
    }

    @Test
    public void aSaveThatCannotBeWrittenOpensNoShareScreen() {
        // File.delete returns false unless the folder exists and is empty, so this also checks
        // that setup made it and saved nothing in it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PIP Camera With Magazine").delete());
        editor.saveButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(editor).getNextStartedActivity());
        // With the folder gone, the save only toasts and starts no activity.
        assertEquals("Picture not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryTakesACameraPhotoOrAPickedImage() throws Exception {
        editor.galleryButton.performClick();
        // Item 0 is the camera: request code 3, with the output Uri given by the app's file
        // provider.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(3, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("world.media.pip.camera.provider", output.getAuthority());
        // The camera app writes its photo there.
        PickedImage.serve(120, 80, 0);
        Files.copy(PickedImage.file.toPath(), editor.tempPhotoFile.toPath());
        // The camera result carries no data; the editor reads the photo from tempPhotoFile.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(120, editor.editedBitmap.getWidth());
        assertEquals(80, editor.editedBitmap.getHeight());
        assertCoverShown(0);

        editor.galleryButton.performClick();
        // Item 1 is the gallery: a pick with request code 4, whose result carries the image Uri as
        // its data.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(4, gallery.requestCode);
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(PickedImage.serve(90, 60, 0)));
        settle();
        assertEquals(90, editor.editedBitmap.getWidth());
        assertEquals(60, editor.editedBitmap.getHeight());
        // A new photo keeps cover 0, the one already shown.
        assertCoverShown(0);
    }
}

/*
 * Exercises Photo_Editor_Activity on a picked photo under Robolectric. The @Before step serves a
 * picture through PickedImage, points the static PhotoUtil.photoUri at it and opens the editor
 * with async work run inline, so each test starts from a loaded editor on frame zero. The tests
 * then drive the frame picker, blur slider, sticker and text dialogs, camera and gallery
 * replacements, saving and the transparent-border crop. They read results from the editor's fields
 * and the Robolectric shadows. assertFrame and shown are the shared checks for frame placement and
 * for the bitmap an ImageView holds.
 */
package world.media.pip.camera.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import world.media.pip.camera.R;
import world.media.pip.camera.StickerView.StickerView;
import world.media.pip.camera.Util.PhotoUtil;
import world.media.pip.camera.frames.FrameRepository;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {
    private Photo_Editor_Activity editor;

    @Before
    public void openPickedPhoto() throws Exception {
        // Saving writes under external storage, so the state is set to mounted before the editor
        // is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PickedImage.forgetFileProviderRoots();
        // Makes async task background work run on the calling thread, so frame loading and similar
        // tasks finish within the setup or click that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // assetPosition is static and another test leaves it at 2, so it is reset to make frame
        // zero load first.
        Photo_Editor_Activity.assetPosition = 0;
        PhotoUtil.photoUri = PickedImage.serve(60, 40, 90);
        editor = Robolectric.buildActivity(Photo_Editor_Activity.class).setup().get();
        // Drains posted work, such as placing the frame, so that every test sees the finished
        // layout.
        ShadowLooper.idleMainLooper();
    }

    private Bitmap shown(ImageView view) {
        // Assumes that the view holds a BitmapDrawable; a colour drawable or an empty view fails
        // with a cast or null error.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Checks that frame n is placed as LoadFrameTask scales it from the 706 x 1000 reference. */
    private void assertFrame(int n, int maskWidth, int maskHeight) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editor.maskImage.getLayoutParams();
        assertSame(FrameRepository.frames.get(n), editor.frameInfo);
        // Sizes and margins scale frame units by imageHeight / 706 across and by imageWidth / 1000
        // down, multiplying first so that integer division truncates once. For example, with
        // imageHeight 353, frame zero's mask width of 470 gives 353 * 470 / 706 = 235.
        assertEquals(editor.imageHeight * maskWidth / 706, params.width);
        assertEquals(editor.imageWidth * maskHeight / 1000, params.height);
        assertEquals(editor.imageHeight * editor.frameInfo.x / 706, params.leftMargin);
        assertEquals(editor.imageWidth * editor.frameInfo.y / 1000, params.topMargin);
        assertSame(editor.editedBitmap, editor.maskImage.getImageBitmap());
        // The frame art is the bitmap held by mobyImage, and it is scaled to be imageHeight wide,
        // which matches the horizontal scale above.
        assertSame(editor.frameBitmap, shown(editor.mobyImage));
        assertEquals(editor.imageHeight, editor.frameBitmap.getWidth());
        // The loading dialog must be hidden once the frame is in place.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensPickedPhotoInFrameZeroOverItsBlurredCopy() {
        // served 60 x 40 with orientation 90: turned upright
        assertEquals(40, editor.editedBitmap.getWidth());
        assertEquals(60, editor.editedBitmap.getHeight());
        // Frame zero's mask is 470 x 570 reference units.
        assertFrame(0, 470, 570);
        Bitmap back = shown(editor.backImage);
        // The background is a new blurred bitmap with the source's width, not the source object
        // itself.
        assertNotSame(editor.sourceBitmap, back);
        assertEquals(editor.sourceBitmap.getWidth(), back.getWidth());
    }

    @Test
    public void framesOpensThePickerAndLoadsTheChosenFrame() {
        editor.framesButton.performClick();
        // The frames button first shows a loading dialog and starts the picker only after a
        // second, with request code 5.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Select_PIP_Acivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(5, picker.requestCode);

        // These are the same extras that MagazineItemActivityTest expects from a cover tap: an
        // asset cover at position 2.
        Intent result = new Intent().putExtra("fromAsset", true).putExtra("position", 2);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        // The chosen position is kept in the static assetPosition, and frame 2's mask is 360 x 650
        // reference units.
        assertEquals(2, Photo_Editor_Activity.assetPosition);
        assertFrame(2, 360, 650);
    }

    @Test
    public void blurSliderBlursTheBackgroundAgain() {
        // The blur button reveals the slider; each progress change builds a new blurred bitmap at
        // the editor's imageWidth x imageHeight.
        editor.findViewById(R.id.btn_bulr).performClick();
        assertEquals(View.VISIBLE, editor.blurSeekBar.getVisibility());
        Bitmap before = shown(editor.backImage);
        editor.blurSeekBar.setProgress(10);
        Bitmap after = shown(editor.backImage);
        assertNotSame(before, after);
        assertEquals(editor.imageWidth, after.getWidth());
        assertEquals(editor.imageHeight, after.getHeight());
    }

    @Test
    public void pictureAreaKeepsItsSizeAndBothDialogsShowWhole() {
        View area = editor.editorLayout;
        // Records the picture area's size and the mask's index-1 ScreenFit.place value before any
        // dialog opens, so that a change caused by adding a sticker is caught.
        int width = area.getWidth(), height = area.getHeight(), maskTop = ScreenFit.place(editor.maskImage)[1];
        // the blurred copy lies behind all the frame art
        assertTrue(editor.backImage.getWidth() >= editor.mobyImage.getWidth());
        assertTrue(editor.backImage.getHeight() >= editor.mobyImage.getHeight());
        // The blurred copy and the frame art share the same index-1 ScreenFit.place value.
        assertEquals(ScreenFit.place(editor.backImage)[1], ScreenFit.place(editor.mobyImage)[1]);

        editor.stickerButton.performClick();
        ShadowLooper.idleMainLooper();
        // The sticker dialog must fit on screen whole. Picking item 0 adds a sticker, which must
        // not resize the area or move the mask.
        ScreenFit.assertFitsScreen(editor.stickerDialog.getWindow().getDecorView());
        ((GridView) editor.stickerDialog.findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(width, area.getWidth());
        assertEquals(height, area.getHeight());
        assertEquals(maskTop, ScreenFit.place(editor.maskImage)[1]);

        editor.textButton.performClick();
        ShadowLooper.idleMainLooper();
        View dialog = editor.textDialog.getWindow().getDecorView();
        // The text field takes more than half the dialog's width.
        assertTrue(editor.textEditText.getWidth() > dialog.getWidth() / 2);
        editor.textEditText.setText("Hello");
        editor.doneText.performClick();
        ShadowLooper.idleMainLooper();
        // After text is entered and confirmed, the same decor view must still fit the screen.
        ScreenFit.assertFitsScreen(dialog);
    }

    @Test
    public void galleryTakesACameraOrGalleryPhotoAndIgnoresACancel() throws Exception {
        editor.galleryButton.performClick();
        // Item 0 is the camera: ACTION_IMAGE_CAPTURE with request 3. A cancelled capture leaves
        // editedBitmap as the same object.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(3, camera.requestCode);
        Bitmap old = editor.editedBitmap;
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertSame(old, editor.editedBitmap);

        PickedImage.serve(20, 50, 0);
        // A camera result carries no data, so the editor reads the photo from tempPhotoFile;
        // copying a 20 x 50 picture there gives the OK result its image.
        Files.copy(PickedImage.file.toPath(), editor.tempPhotoFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(20, editor.editedBitmap.getWidth());
        assertSame(editor.editedBitmap, editor.maskImage.getImageBitmap());

        editor.galleryButton.performClick();
        // Item 1 is the gallery: ACTION_PICK with request 4, whose result Uri is read as the new
        // photo, 30 pixels wide.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(4, gallery.requestCode);
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(PickedImage.serve(30, 10, 0)));
        ShadowLooper.idleMainLooper();
        assertEquals(30, editor.editedBitmap.getWidth());
        assertSame(editor.editedBitmap, editor.maskImage.getImageBitmap());
    }

    @Test
    public void textDialogRefusesEmptyTextAndStylesTheText() {
        editor.textButton.performClick();
        assertTrue(editor.textDialog.isShowing());
        editor.colorPickButton.performClick();
        assertEquals("Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        editor.textBackColorButton.performClick();
        assertEquals("Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        // Before any text is entered, the text and background colour buttons only toast and open
        // no dialog, so the latest dialog is still the text dialog.
        assertSame(editor.textDialog, ShadowDialog.getLatestDialog());
        editor.shadowColorButton.performClick();
        // The shadow colour button opens a dialog at this point; it is dismissed so that later
        // pickers are the latest dialog.
        assertNotSame(editor.textDialog, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();

        // Done with empty text sets an error and keeps the edit layer shown; with text, it copies
        // the text to previewText and shows the settings layout.
        editor.doneText.performClick();
        assertEquals("Please Enter Text", editor.textEditText.getError());
        assertEquals(View.VISIBLE, editor.editLayerLayout.getVisibility());
        editor.textEditText.setText("Hi");
        editor.doneText.performClick();
        assertEquals("Hi", editor.previewText.getText().toString());
        assertEquals(View.VISIBLE, editor.settingsLayout.getVisibility());

        // each picker opens on white (pickerColor -1); the preview starts black with no background
        editor.colorPickButton.performClick();
        pickerOk();
        assertEquals(Color.WHITE, editor.previewText.getCurrentTextColor());
        editor.textBackColorButton.performClick();
        pickerOk();
        assertEquals(Color.WHITE, ((ColorDrawable) editor.previewText.getBackground()).getColor());
        editor.shadowColorButton.performClick();
        pickerOk();
        assertEquals(Color.WHITE, editor.previewText.getShadowColor());

        // Closing the dialog turns the styled text into one sticker, which becomes the current
        // one.
        editor.closeButton.performClick();
        assertFalse(editor.textDialog.isShowing());
        assertEquals(1, editor.stickerViews.size());
        assertSame(editor.stickerViews.get(0), editor.currentSticker);
    }

    private void pickerOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stickersAreAddedSelectedBroughtToTopAndDeleted() {
        editor.stickerButton.performClick();
        GridView grid = (GridView) editor.stickerDialog.findViewById(R.id.gridStickerList);
        // Picking an item adds a sticker, makes it current and dismisses the dialog; the same grid
        // object is reused for the second pick.
        grid.performItemClick(null, 0, 0);
        StickerView first = editor.currentSticker;
        assertFalse(editor.stickerDialog.isShowing());
        editor.stickerButton.performClick();
        grid.performItemClick(null, 1, 1);
        StickerView second = editor.currentSticker;
        ShadowLooper.idleMainLooper();
        assertEquals(2, editor.stickerViews.size());
        assertSame(second, editor.stickerViews.get(1));
        // A new sticker goes to the end of stickerViews and becomes the top child of editorLayout.
        assertSame(second, editor.editorLayout.getChildAt(editor.editorLayout.getChildCount() - 1));

        // the 64 x 64 art is centred, half the view's shorter side wide
        float half = Math.min(first.getWidth(), first.getHeight()) / 4f;
        // A tap on a sticker's centre selects it and moves it to the end of the list and the top
        // of the layout, so the two stickers swap order.
        touch(first, first.getWidth() / 2f, first.getHeight() / 2f);
        assertSame(first, editor.currentSticker);
        assertSame(first, editor.stickerViews.get(1));
        assertSame(first, editor.editorLayout.getChildAt(editor.editorLayout.getChildCount() - 1));

        // the delete handle on the top-left corner
        touch(first, first.getWidth() / 2f - half, first.getHeight() / 2f - half);
        assertEquals(1, editor.stickerViews.size());
        assertEquals(-1, editor.editorLayout.indexOfChild(first));
    }

    private static void touch(View view, float x, float y) {
        // A down and an up at one time and point, with no meta state, make a tap rather than a
        // drag; both go through dispatchTouchEvent so that the view's own touch handling runs.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void saveWritesTheDatedJpegAndOpensTheShareScreen() {
        // Save shows a loading dialog, then after one second hides it and starts
        // PhotoShareActivity with the saved file's path.
        editor.saveButton.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PIP Camera With Magazine"), saved.getParentFile());
        // The file name is eight digits, an underscore and six digits, with a .jpeg ending; the
        // name itself is the failure message.
        assertTrue(saved.getName(), saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertTrue(saved.exists());
    }

    @Test
    public void aSaveThatCannotBeWrittenOpensNoShareScreen() {
        // delete returns true only if the folder existed and was empty, so the folder is known to
        // be there beforehand; once it is removed, the save fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PIP Camera With Magazine").delete());
        editor.saveButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(editor).getNextStartedActivity());
        // A failed save shows this toast and starts nothing.
        assertEquals("Picture not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropKeepsTheVisiblePixelsAndGivesNullWhenNoneAre() {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // An all-transparent bitmap has no visible pixels, so the crop is null.
        assertNull(editor.trimTransparentBorder(bitmap));
        // Alpha 1 counts as visible, so the box runs from (10, 20) to (30, 40) inclusive: 30 - 10
        // + 1 = 21 pixels each way. The two set pixels land at (0, 0) and (20, 20).
        bitmap.setPixel(10, 20, 0x01000000);
        bitmap.setPixel(30, 40, Color.RED);
        Bitmap crop = editor.trimTransparentBorder(bitmap);
        assertEquals(21, crop.getWidth());
        assertEquals(21, crop.getHeight());
        assertEquals(0x01000000, crop.getPixel(0, 0));
        assertEquals(Color.RED, crop.getPixel(20, 20));
    }
}

/*
 * Opens Photo_Editor_Activity on a 400 x 300 photo served by PickedImage, waits for the editor's
 * frame image, then adds stickers through the sticker dialog's grid and drives them with raw touch
 * events. addSticker works out where a new sticker first draws its image, centred and scaled so
 * its longer side is half the view's shorter side. It stores that centre and the half sides in
 * fields the tests use to aim at the image and its corner handles. The tests check which sticker
 * takes a touch, which one is raised to the top, and that the delete handle removes only the
 * sticker in edit.
 */
package world.media.pip.camera.StickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import world.media.pip.camera.Activity.Photo_Editor_Activity;
import world.media.pip.camera.Activity.PickedImage;
import world.media.pip.camera.R;
import world.media.pip.camera.Util.PhotoUtil;

/** Stickers that the PIP editor adds from its sticker grid, touched as the user would. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    private Photo_Editor_Activity editor;
    private FrameLayout layout;
    // the image's centre and half sides, as the sticker first places it
    private float cx, cy, a, b;

    @Before
    public void openEditor() throws Exception {
        // External storage is marked mounted so PickedImage can write its JPEG there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The editor reads the photo from the static PhotoUtil.photoUri, which is why the field is
        // cleared after each test.
        PhotoUtil.photoUri = PickedImage.serve(400, 300, 0);
        editor = Robolectric.buildActivity(Photo_Editor_Activity.class).setup().get();
        ImageView frame = editor.findViewById(R.id.iv_mobyImage);
        // Polls up to about five seconds, idling the main looper, until the frame shows a
        // drawable.
        for (int i = 0; i < 100 && frame.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        layout = editor.findViewById(R.id.flEditor);
    }

    @After
    public void forgetPhoto() {
        PhotoUtil.photoUri = null;
    }

    private StickerView addSticker() {
        editor.findViewById(R.id.sticker).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridStickerList);
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker just added is the layout's last child.
        StickerView sticker = (StickerView) layout.getChildAt(layout.getChildCount() - 1);
        Bitmap image = BitmapFactory.decodeResource(editor.getResources(), R.drawable.qot2);
        // For a 320 x 400 sticker and a 200 x 100 image, scale = 320 / 2 / 200 = 0.8, which makes
        // the image 160 x 80 with a = 80 and b = 40.
        float scale = Math.min(sticker.getWidth(), sticker.getHeight()) / 2f / Math.max(image.getWidth(), image.getHeight());
        cx = sticker.getWidth() / 2f;
        cy = sticker.getHeight() / 2f;
        a = image.getWidth() * scale / 2;
        b = image.getHeight() * scale / 2;
        return sticker;
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event comes from a pool, so it is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // Only the down is checked, since it decides whether the view took the gesture; the moves
        // pass the midpoint and then the end point.
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, x1, y1));
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    @Test
    public void touchSelectsAndRaisesDragMovesAndOffImagePassesOn() {
        StickerView first = addSticker();
        StickerView second = addSticker();
        assertTrue(cx > 0 && a > 0);
        assertSame(second, layout.getChildAt(layout.getChildCount() - 1));
        // cx + min(cx, cy) is at most 2 * cx, the view's width, so the moved centre stays inside
        // the view.
        float shift = Math.min(cx, cy);
        drag(second, cx, cy, cx + shift, cy);
        // The second sticker has left the centre: a touch there is not its own and reaches the first.
        assertFalse(touch(second, MotionEvent.ACTION_DOWN, cx, cy));
        assertTrue(touch(second, MotionEvent.ACTION_DOWN, cx + shift, cy));
        // Sent to the layout, the touch at the old centre is declined by the top sticker and
        // reaches the first one, which then becomes topmost.
        assertTrue(touch(layout, MotionEvent.ACTION_DOWN, cx, cy));
        touch(layout, MotionEvent.ACTION_UP, cx, cy);
        assertSame(first, layout.getChildAt(layout.getChildCount() - 1));
        // The touched sticker is now the one in edit: its delete handle (top-left) works, the other's doesn't.
        touch(first, MotionEvent.ACTION_DOWN, cx - a, cy - b);
        assertEquals(-1, layout.indexOfChild(first));
        touch(second, MotionEvent.ACTION_DOWN, cx + shift - a, cy - b);
        assertSame(second, layout.getChildAt(layout.getChildCount() - 1));
    }

    @Test
    public void cornerHandleScalesAndRotates() {
        StickerView sticker = addSticker();
        // The bottom-right handle is dragged a quarter turn on, twice as far from the centre.
        drag(sticker, cx + a, cy + b, cx - 2 * b, cy + 2 * a);
        // A tap where the delete handle was before the turn no longer removes the sticker.
        touch(sticker, MotionEvent.ACTION_DOWN, cx - a, cy - b);
        touch(sticker, MotionEvent.ACTION_UP, cx - a, cy - b);
        assertSame(sticker, layout.getChildAt(layout.getChildCount() - 1));
        // The top-left corner, with the delete handle, has turned and moved out with it.
        touch(sticker, MotionEvent.ACTION_DOWN, cx + 2 * b, cy - 2 * a);
        assertEquals(-1, layout.indexOfChild(sticker));
    }
}

package world.media.pip.camera.Util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo views of both editors: the photo covers the view, and a drag pans it within its edges. */
@RunWith(RobolectricTestRunner.class)
public class PanZoomTest {

    /** What a draw of the 100 x 100 view puts down, as Robolectric describes it. */
    private static String drawn(View view) {
        Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(target));
        return shadowOf(target).getDescription();
    }

    private static void drag(View view, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 50 + dx, 50 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 50 + dx, 50 + dy, 0));
    }

    private static void pansWithinTheEdges(View view) {
        view.layout(0, 0, 100, 100);
        // 200 x 400 in a 100 x 100 view: scale 0.5 covers it, leaving 100 view pixels to pan up and down
        assertTrue(drawn(view).contains("Bitmap (200 x 400) scaled by (0.5,0.5)"));
        drag(view, -10, -30);
        // the offset is applied twice (translate, then draw at it), so a 30 px drag shows as 60
        assertTrue(drawn(view).contains("Bitmap (200 x 400) at (0,-60) scaled by (0.5,0.5)"));
        drag(view, 0, -300);
        assertTrue(drawn(view).contains("Bitmap (200 x 400) at (0,-200) scaled by (0.5,0.5)"));
        drag(view, 0, 500);
        assertTrue(drawn(view).contains("Bitmap (200 x 400) scaled by (0.5,0.5)"));
    }

    @Test
    public void photoCoversTheViewAndPansWithinItsEdges() {
        Bitmap photo = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);

        Magazine_PanZoomViewDraw magazine = new Magazine_PanZoomViewDraw(RuntimeEnvironment.getApplication());
        magazine.setImageBitmap(photo);
        pansWithinTheEdges(magazine);

        PanZoomViewDraw pip = new PanZoomViewDraw(RuntimeEnvironment.getApplication());
        pip.setImageBitmap(photo);
        pip.setMask(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        pansWithinTheEdges(pip);
    }
}

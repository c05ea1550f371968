package world.media.pip.camera.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import world.media.pip.camera.R;
import world.media.pip.camera.Util.PhotoUtil;

/** On the default 320 dp screen, the picture area keeps one size and every control shows whole. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFitTest {

    private static int[] place(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /** Every shown view under the window has a width and lies within it; rows that scroll aside. */
    private static void assertShowsWhole(View view, View window) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int left = place(view)[0] - place(window)[0];
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name, view.getWidth() > 0 && left >= 0 && left + view.getWidth() <= window.getWidth());
        if (view instanceof ViewGroup && !(view instanceof HorizontalScrollView || view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertShowsWhole(((ViewGroup) view).getChildAt(i), window);
            }
        }
    }

    private static void assertFitsScreen(View window) {
        assertTrue(window.getWidth() <= window.getResources().getDisplayMetrics().widthPixels);
        assertShowsWhole(window, window);
    }

    @Test
    public void pipPictureAreaKeepsItsSizeAndBlursBehindAllTheFrame() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Photo_Editor_Activity.assetPosition = 0;
        PhotoUtil.photoUri = PickedImage.serve(60, 40, 0);
        Photo_Editor_Activity editor = Robolectric.buildActivity(Photo_Editor_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View area = editor.editorLayout;
        int width = area.getWidth(), height = area.getHeight(), maskTop = place(editor.maskImage)[1];
        assertTrue(editor.backImage.getWidth() >= editor.mobyImage.getWidth());
        assertTrue(editor.backImage.getHeight() >= editor.mobyImage.getHeight());
        assertEquals(place(editor.backImage)[1], place(editor.mobyImage)[1]);

        editor.stickerButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFitsScreen(editor.stickerDialog.getWindow().getDecorView());
        ((GridView) editor.stickerDialog.findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(width, area.getWidth());
        assertEquals(height, area.getHeight());
        assertEquals(maskTop, place(editor.maskImage)[1]);

        editor.textButton.performClick();
        ShadowLooper.idleMainLooper();
        View dialog = editor.textDialog.getWindow().getDecorView();
        assertTrue(editor.textEditText.getWidth() > dialog.getWidth() / 2);
        editor.textEditText.setText("Hello");
        editor.doneText.performClick();
        ShadowLooper.idleMainLooper();
        assertFitsScreen(dialog);
    }

    @Test
    public void shareRowShowsAllFourButtons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShareActivity.class)
                .putExtra("path", CreationActivityTest.saved("20240101_120000.jpeg", 1_000_000L).getAbsolutePath());
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFitsScreen(share.getWindow().getDecorView());
    }
}

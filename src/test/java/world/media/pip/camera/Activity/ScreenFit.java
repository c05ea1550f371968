package world.media.pip.camera.Activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/** Test helper: on the default 320 dp screen, a window's controls show whole. */
class ScreenFit {

    static int[] place(View view) {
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

    /** The window lies within the screen and every shown view in it shows whole. */
    static void assertFitsScreen(View window) {
        assertTrue(window.getWidth() <= window.getResources().getDisplayMetrics().widthPixels);
        assertShowsWhole(window, window);
    }
}

package world.media.pip.camera.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.media.pip.camera.R;
import world.media.pip.camera.model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class SelectPipActivityTest {
    private Select_PIP_Acivity picker;

    @Before
    public void open() {
        picker = Robolectric.buildActivity(Select_PIP_Acivity.class).setup().get();
    }

    @Test
    public void tapOnAThumbnailReturnsItsPosition() {
        GridView grid = (GridView) picker.findViewById(R.id.PipGrid);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("assets://pip_thumbs/2.png", ((ImageItem) grid.getAdapter().getItem(2)).path);

        grid.getAdapter().getView(2, null, grid).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getBooleanExtra("fromAsset", false));
        assertEquals(2, result.getIntExtra("position", -1));
    }

    @Test
    public void backButtonClosesWithNoResult() {
        picker.findViewById(R.id.btnBack).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}

package world.media.pip.camera.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view whose zoom PanZoomScaleListener sets: it holds only that scale.
 */
public class PanZoomView extends View {

    public float scale = 1f;

    public PanZoomView(Context context) {
        super(context);
    }

    public PanZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

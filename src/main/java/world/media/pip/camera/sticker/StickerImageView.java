/*
 * Draws its image like a plain ImageView, then, unless the control items are hidden, a white
 * stroke around its bounds. Every touch event is consumed, and only the first finger's down
 * reaches the callback, so one gesture reports once however many moves follow.
 */
package world.media.pip.camera.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image sticker. A touch tells the callback; its control items (a border) show until they are
 * hidden.
 */
public class StickerImageView extends ImageView {

    private final ActionCallback callback;
    private final Paint borderPaint = new Paint();
    private boolean controlItemsHidden;

    public StickerImageView(Context context, ActionCallback callback) {
        super(context);
        this.callback = callback;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, turned into pixels by the screen density, e.g. 6 pixels at density
        // 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setControlItemsHidden(boolean hidden) {
        this.controlItemsHidden = hidden;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!controlItemsHidden) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
        }
    }

    /**
     * A touch tells the callback.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && callback != null) {
            callback.onAction();
        }
        // Returning true for every event keeps the rest of the gesture coming here, so views
        // behind the sticker never see it.
        return true;
    }
}

package world.media.pip.camera.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image sticker the user drags about. A touch tells the callback first; its control items (a
 * border) show until they are hidden.
 */
public class StickerImageView extends ImageView {

    private final ActionCallback callback;
    private final Paint borderPaint = new Paint();
    private boolean controlItemsHidden;
    private float lastX, lastY;
    private boolean moved;

    public StickerImageView(Context context, ActionCallback callback) {
        super(context);
        this.callback = callback;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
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
     * Drags the view by its translation; a touch that hardly moves is a click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (callback != null) {
                    callback.onAction();
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                if (moved || Math.hypot(dx, dy) > 8 * getResources().getDisplayMetrics().density) {
                    moved = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                return true;
        }
        return true;
    }
}

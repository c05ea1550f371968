/*
 * Keeps one Matrix from bitmap coordinates to view coordinates, and drawing, corner and centre
 * lookups and hit tests all go through it. place sets the starting matrix once both bitmap and
 * view size are known, and touches change it afterward. ACTION_DOWN chooses a mode and records the
 * starting touch, ACTION_MOVE applies the change since the last event, and the operation listener
 * hears of delete presses and of each grab.
 */
package world.media.pip.camera.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size overlay drawing one image through a Matrix. The user drags it, scales and rotates it
 * by its bottom-right handle, and deletes it by its top-left handle. Touches off the image pass on
 * to the views beneath.
 */
public class StickerView extends View {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int HANDLE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Stops place from recentring after the first layout, so a later resize keeps the user's
     * moves; setBitmap clears it.
     */
    private boolean placed;
    private boolean inEdit;
    private StickerOperationListener operationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private int mode = NONE;
    private float lastX, lastY;
    private float lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 14 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
        markPaint.setColor(Color.BLACK);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.operationListener = listener;
    }

    /**
     * Shows or hides the border and the two handles.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /**
     * Centres the image once the view has a size, its longer side half the view's shorter side.
     */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For a 1080x1920 view and a 400x200 image, scale = 540 / 400 = 1.35, so the image becomes
        // 540x270 and is moved by (270, 825).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /**
     * The image's corners in view coordinates: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // Callers read indices 0 and 1 for the delete handle and 4 and 5 for the resize handle.
        matrix.mapPoints(points);
        return points;
    }

    private float[] centre() {
        // This is the pivot for scaling and rotation, and it is recomputed on each move because
        // drags shift it.
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    private boolean onImage(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap space, so the test follows rotation and scale; a
        // non-invertible matrix counts as a miss.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private boolean near(float x, float y, float px, float py) {
        // The hit area is 1.5 handle radii: at density 2 the handle is 28 px, so a touch within 42
        // px counts.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the fourth corner back to the first to close the outline.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            float mark = handleRadius / 2;
            // delete handle: a cross on the top-left corner
            canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
            canvas.drawLine(c[0] - mark, c[1] - mark, c[0] + mark, c[1] + mark, markPaint);
            canvas.drawLine(c[0] - mark, c[1] + mark, c[0] + mark, c[1] - mark, markPaint);
            // scale and rotate handle: a ring on the bottom-right corner
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
            canvas.drawCircle(c[4], c[5], mark, borderPaint);
            canvas.drawCircle(c[4], c[5], mark / 2, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, false lets the whole gesture go to the views beneath.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                // Checked before the resize handle, so on a tiny image where both corners overlap,
                // delete wins; the view does not remove itself, which is left to the listener.
                if (inEdit && near(x, y, c[0], c[1])) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = HANDLE;
                    float[] m = centre();
                    lastDistance = distance(m[0], m[1], x, y);
                    lastAngle = angle(m[0], m[1], x, y);
                } else if (onImage(x, y)) {
                    mode = DRAG;
                } else {
                    // Returning false on ACTION_DOWN means this view gets no more events of the
                    // gesture, so taps off the image reach views beneath.
                    return false;
                }
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                // Raises this view above its siblings so it draws on top and is hit first next
                // time.
                bringToFront();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == HANDLE) {
                    float[] m = centre();
                    turn(m[0], m[1], distance(m[0], m[1], x, y), angle(m[0], m[1], x, y));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        // Other actions, such as a second pointer, are consumed without effect.
        return true;
    }

    /**
     * Scales and rotates about (px, py) by the change from the last distance and angle.
     */
    private void turn(float px, float py, float distance, float angle) {
        if (lastDistance > 0 && distance > 0) {
            // The guard skips scaling when either distance is zero, which would divide by zero or
            // shrink the matrix to nothing; moving from 100 px to 150 px from the centre scales by
            // 1.5.
            float scale = distance / lastDistance;
            matrix.postScale(scale, scale, px, py);
        }
        // When atan2 jumps between 180 and -180 degrees the delta is near ±360, which rotates to
        // the same place as the small turn.
        matrix.postRotate(angle - lastAngle, px, py);
        lastDistance = distance;
        lastAngle = angle;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // The result is in degrees in view coordinates, where y grows downward, so a positive
        // change turns clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}

package world.media.pip.camera.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a bitmap that can be panned and pinch-zoomed, always covering the view: PanZoomViewDraw
 * with no mask, behind the magazine cover.
 */
public class Magazine_PanZoomViewDraw extends View {

	private ScaleGestureDetector scaleDetector;
	private Bitmap imageBitmap;
	private boolean needsMinScale = true;
	private float minScaleFactor;
	private float viewHeight;
	private float viewWidth;
	private float offsetX;
	private float offsetY;
	private float lastTouchX;
	private float lastTouchY;
	private static final int INVALID_POINTER = -1;
	private int activePointerId = INVALID_POINTER;
	public float scale = 1f;

	public Magazine_PanZoomViewDraw(Context context) {
		super(context);
		init();
	}

	public Magazine_PanZoomViewDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		scaleDetector = new ScaleGestureDetector(getContext(), new DrawScaleListener(this));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (imageBitmap == null) {
			return;
		}
		// scale the image so that it covers at least the whole view
		if (needsMinScale && imageBitmap.getHeight() > 0 && imageBitmap.getWidth() > 0) {
			this.minScaleFactor = Math.max(this.viewWidth / imageBitmap.getWidth(),
					this.viewHeight / imageBitmap.getHeight());
			this.scale = minScaleFactor;
			this.offsetX = 0;
			this.offsetY = 0;
			needsMinScale = false;
		}
		this.scale = Math.max(this.scale, this.minScaleFactor);

		// As in PanZoomViewDraw the offset is applied twice (translate, then draw at it), so the
		// bounds are halved.
		int xMin = (int) ((this.viewWidth / scale - imageBitmap.getWidth()) / 2);
		int yMin = (int) ((this.viewHeight / scale - imageBitmap.getHeight()) / 2);
		this.offsetX = Math.max(xMin, Math.min(this.offsetX, 0));
		this.offsetY = Math.max(yMin, Math.min(this.offsetY, 0));

		canvas.save();
		canvas.scale(this.scale, this.scale);
		canvas.translate(this.offsetX, this.offsetY);
		canvas.drawBitmap(imageBitmap, offsetX, offsetY, null);
		canvas.restore();
	}

	@Override
	public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
		super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
		this.viewHeight = newHeight;
		this.viewWidth = newWidth;
		this.needsMinScale = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = ev.getX();
			lastTouchY = ev.getY();
			activePointerId = ev.getPointerId(0);
			break;

		case MotionEvent.ACTION_MOVE: {
			final int pointerIndex = ev.findPointerIndex(activePointerId);
			if (pointerIndex < 0) {
				break;
			}
			final float x = ev.getX(pointerIndex);
			final float y = ev.getY(pointerIndex);
			// No panning during a pinch; the last point still moves so the image doesn't jump.
			if (!scaleDetector.isInProgress()) {
				offsetX += x - lastTouchX;
				offsetY += y - lastTouchY;
				invalidate();
			}
			lastTouchX = x;
			lastTouchY = y;
			break;
		}

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			activePointerId = INVALID_POINTER;
			break;

		case MotionEvent.ACTION_POINTER_UP: {
			final int pointerIndex = ev.getActionIndex();
			if (ev.getPointerId(pointerIndex) == activePointerId) {
				// panning goes on with the other finger
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				lastTouchX = ev.getX(newPointerIndex);
				lastTouchY = ev.getY(newPointerIndex);
				activePointerId = ev.getPointerId(newPointerIndex);
			}
			break;
		}
		}
		return true;
	}

	/**
	 * A new bitmap drops the old zoom and pan; the cover scale is worked out on the next draw.
	 */
	public void setImageBitmap(Bitmap bm) {
		this.imageBitmap = bm;
		this.scale = 1f;
		this.offsetX = 0f;
		this.offsetY = 0f;
		this.needsMinScale = true;
		invalidate();
	}
}

/*
 * Shows a bitmap that the user pans by dragging and zooms by pinching, masks the drawing with a
 * second bitmap, and can cut the visible region out as a new bitmap. Pinches reach
 * PanZoomDrawScaleListener, which changes scale, while drags move offsetX and offsetY; onDraw
 * clamps both and then draws. After setImageBitmap, the next onDraw fits the image to cover the
 * view, whose size comes from onSizeChanged.
 */
package world.media.pip.camera.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class PanZoomViewDraw extends View {
	public static final String TAG = PanZoomViewDraw.class.getName();

	private ScaleGestureDetector scaleDetector;
	private Bitmap imageBitmap;
    /**
     * Set by setImageBitmap; the next onDraw computes the cover scale once and then clears it.
     */
    private boolean needsMinScale = true;
    /**
     * Smallest scale at which the image covers the view; onDraw keeps scale at or above it.
     */
    private float minScaleFactor;
	private float viewHeight;
	private float viewWidth;
	/**
	 * Pan offset in image pixels; onDraw uses it both in translate and as the drawBitmap position,
	 * so the image moves by twice this value.
	 */
	private float offsetX;
	private float offsetY;
	private float lastTouchX;
	private float lastTouchY;
	private static final int INVALID_POINTER = -1;
	/**
	 * Pointer tracked for panning, or INVALID_POINTER when no drag is active.
	 */
	private int activePointerId = INVALID_POINTER;
    Bitmap mask=null;
	public float scale = 1f;

    float canvasHeight, canvasWidth;

	public PanZoomViewDraw(Context context) {
		super(context);
		init();
	}

	public PanZoomViewDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PanZoomViewDraw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Drawing into a software layer lets the DST_IN mask pass in onDraw combine with this view's
	 * own pixels.
	 */
	private void init() {
		scaleDetector = new ScaleGestureDetector(getContext(),
				new PanZoomDrawScaleListener(this));

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Crops the bitmap according to the pan offset and scale of the view and
	 * returns the cropped image. If both output dimensions are positive, the
	 * cropped image is scaled to them.
	 * 
	 * @return cropped image
	 */
	public Bitmap cropScaled(int width, int height) {
		// Doubled because onDraw shifts the image by twice the offset. Example: offsetX -50 gives
		// cropX 100, and viewWidth 1080 at scale 2 gives cropWidth 540.
		int cropX = (int) (-1 * this.offsetX) * 2;
		int cropY = (int) (-1 * this.offsetY) * 2;
		int cropWidth = (int) (this.viewWidth / this.scale);
		int cropHeight = (int) (this.viewHeight / this.scale);

        Log.e(TAG  , "origX: " + cropX + " origY: " + cropY
                + " width: " + cropWidth + " height: " + cropHeight
                +" outputWidth: " + width + " outputHeight: " + height+ "getLayoutParams().width: "+ getLayoutParams().width +  " getLayoutParams().height: "+  getLayoutParams().height);


		// Bitmap.createBitmap throws IllegalArgumentException if the region runs past the bitmap's
		// edges.
		Bitmap cropped = Bitmap.createBitmap(this.imageBitmap, cropX, cropY,
                cropWidth,cropHeight);
		if (width > 0 && height > 0) {
			cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
		}
		return cropped;
	}

	public void resetScale() {
		this.scale = 1f;
	}

	public void resetOffset() {
		this.offsetX = 0f;
		this.offsetY = 0f;
	}

	public boolean isPanEnabled() {
		return panEnabled;
	}

	public boolean isZoomEnabled() {
		return zoomEnabled;
	}

	public Bitmap getBitmap() {
		return getImageBitmap();
	}

	public Bitmap getCroppedBitmap() {
		return cropScaled(0, 0);
	}

	public BitmapDrawable getDrawable() {
		return getImageDrawable();
	}

	public Bitmap getImageBitmap() {
		return this.imageBitmap;
	}

	public BitmapDrawable getImageDrawable() {
		return new BitmapDrawable(getContext().getResources(),
				this.imageBitmap);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (imageBitmap == null) {
			Log.w(TAG, "nothing to draw - bitmap is null");
			super.onDraw(canvas);
			return;
		}

        // scale the image so that it covers at least the whole view
        if (needsMinScale && imageBitmap.getHeight() > 0
                && imageBitmap.getWidth() > 0) {
            // Example: a 1080×1920 view and a 540×1440 bitmap give max(2.0, 1.333) = 2.0, so both
            // sides cover the view.
            this.minScaleFactor = Math.max(this.viewWidth
                    / imageBitmap.getWidth(), this.viewHeight
                    / imageBitmap.getHeight());
            Log.d(TAG, "minScaleFactor: " + this.minScaleFactor);
            this.scale = minScaleFactor;
            this.offsetY = 0;
            this.offsetX =0;

            needsMinScale = false;
        }

		// The pinch listener allows scales down to 0.1; this keeps the image covering the view.
		this.scale = Math.max(this.scale, this.minScaleFactor);

         canvasHeight = canvas.getHeight();
         canvasWidth = canvas.getWidth();
        
		canvas.save();

		// Lowest offsets that keep the image's far edge at or past the view's edge, given the
		// doubled shift. Example for y: viewHeight 1920, scale 2 and height 1440 give (960 - 1440)
		// / 2 = -240; shifting by -480 puts the image bottom at 960, the view's bottom.
		int xMin = (int) ((this.viewWidth / scale - imageBitmap.getWidth()) / 2);
		int xMax = 0;
		int yMin = (int) ((this.viewHeight / scale - imageBitmap.getHeight()) / 2);
		int yMax = 0;

		Log.d(TAG, "minX: " + xMin + " maxX: " + xMax + " minY: " + yMin
				+ " maxY: " + yMax);
		// Clamping to [xMin, 0] stops the image's left edge from moving right of the view's left
		// edge.
		if (this.offsetX > xMax) {
			this.offsetX = xMax;
		}
		if (this.offsetX < xMin) {
			this.offsetX = xMin;
		}
		if (this.offsetY > yMax) {
			this.offsetY = yMax;
		}
		if (this.offsetY < yMin) {
			this.offsetY = yMin;
		}

		// Scaling before translating puts the translation in image pixels.
		canvas.scale(this.scale, this.scale);

		canvas.translate((this.offsetX), (this.offsetY));
		super.onDraw(canvas);

        canvas.drawBitmap(imageBitmap, offsetX, offsetY, null);

		// Restored first so the mask is drawn unscaled at the view's origin.
		canvas.restore();

        // keep only the parts of the drawing covered by the mask
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        // DST_IN keeps the pixels already drawn, multiplied by the mask's alpha wherever the mask
        // covers them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setAntiAlias(true);
        canvas.drawBitmap(mask, 0, 0,paint);
        paint.setXfermode(null);
	}

	@Override
	public void onSizeChanged(int newWidth, int newHeight, int oldWidth,
			int oldHeight) {
		super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
		// minScaleFactor is not recomputed here; only a new bitmap triggers that.
		this.viewHeight = newHeight;
		this.viewWidth = newWidth;

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (zoomEnabled) {
			scaleDetector.onTouchEvent(ev);
		}

		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			final float x = ev.getX();
			final float y = ev.getY();

			lastTouchX = x;
			lastTouchY = y;
			activePointerId = ev.getPointerId(0);
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			final int pointerIndex = ev.findPointerIndex(activePointerId);
			final float x = ev.getX(pointerIndex);
			final float y = ev.getY(pointerIndex);

			// Panning pauses while a pinch is in progress, but the last position still updates, so
			// the image does not jump when the pinch ends.
			if (panEnabled && !scaleDetector.isInProgress()) {
				float dx = x - lastTouchX;
				float dy = y - lastTouchY;

				offsetX += dx;
				offsetY += dy;

				invalidate();
			}

			lastTouchX = x;
			lastTouchY = y;

			break;
		}

		case MotionEvent.ACTION_UP: {
			activePointerId = INVALID_POINTER;
			break;
		}

		case MotionEvent.ACTION_CANCEL: {
			activePointerId = INVALID_POINTER;
			break;
		}

		case MotionEvent.ACTION_POINTER_UP: {
			final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = ev.getPointerId(pointerIndex);
			if (pointerId == activePointerId) {
				// If the tracked finger lifted, tracking switches to the other of the first two
				// pointers and the last position is re-based on it.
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

	public void setBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}

	public void setImageBitmap(Bitmap bm) {
		this.imageBitmap = bm;
		this.resetScale();
		this.resetOffset();
		this.needsMinScale = true;
		invalidate();
	}

	public void setImageDrawable(Drawable drawable) {
		// Throws ClassCastException if the drawable is not a BitmapDrawable.
		setImageBitmap(((BitmapDrawable) drawable).getBitmap());
	}

    public void setMask(Bitmap bitmap) {
        this.mask = bitmap;
    }

    public void setPanEnabled(boolean val) {
		this.panEnabled = val;
	}

	public void setZoomEnabled(boolean val) {
		this.zoomEnabled = val;
	}

    private boolean panEnabled = true;
	private boolean zoomEnabled = true;
}

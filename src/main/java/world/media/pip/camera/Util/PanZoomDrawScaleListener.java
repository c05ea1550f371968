/*
 * Pinch callback that multiplies PanZoomViewDraw's scale by each step's factor, clamps it to
 * 0.1–5.0 and redraws; onDraw then raises it to the cover scale.
 */
package world.media.pip.camera.Util;

import android.view.ScaleGestureDetector;

class PanZoomDrawScaleListener extends
		ScaleGestureDetector.SimpleOnScaleGestureListener {
	final PanZoomViewDraw owner;

	PanZoomDrawScaleListener(PanZoomViewDraw owner) {
		this.owner = owner;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		this.owner.scale *= detector.getScaleFactor();
		this.owner.scale = Math.max(0.1f,
				Math.min(this.owner.scale, 5.0f));
		this.owner.invalidate();
		return true;
	}
}

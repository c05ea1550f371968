/*
 * Pinch callback that multiplies the owner's scale by each gesture step's factor, keeps it within
 * 0.1 to 5.0, and invalidates the owner.
 */
package world.media.pip.camera.Util;

import android.view.ScaleGestureDetector;

class PanZoomScaleListener extends
        ScaleGestureDetector.SimpleOnScaleGestureListener {
    final PanZoomView owner;

    PanZoomScaleListener(PanZoomView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        this.owner.scale *= detector.getScaleFactor();
        this.owner.scale = Math.max(0.1f, Math.min(
                this.owner.scale, 5.0f));
        this.owner.invalidate();
        // Returning true marks the step as handled, so the next factor is measured from this
        // event.
        return true;
    }
}

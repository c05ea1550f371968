/*
 * Pinch callback that multiplies the owner's scale by each gesture step's factor, clamps it, and
 * asks the owner to redraw.
 */
package world.media.pip.camera.Util;

import android.view.ScaleGestureDetector;

class DrawScaleListener extends
        ScaleGestureDetector.SimpleOnScaleGestureListener {
    final Magazine_PanZoomViewDraw owner;

    DrawScaleListener(Magazine_PanZoomViewDraw owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        this.owner.scale *= detector.getScaleFactor();
        // Example: a scale of 4.0 times a factor of 1.5 gives 6.0, which is clamped to 5.0.
        this.owner.scale = Math.max(0.1f,
                Math.min(this.owner.scale, 5.0f));
        this.owner.invalidate();
        return true;
    }
}

/*
 * Fills the text with a randomly chosen gradient on click: it builds a GradientFactory from the
 * text view's current size, picks linear, radial or sweep, re-sets enteredText and installs the
 * shader on the text paint.
 */
package world.media.pip.camera.Activity;

import android.graphics.Point;
import android.view.View;

import world.media.pip.camera.text.GradientFactory;

class ShaderRandomClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    ShaderRandomClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {
        outer.viewWidth = outer.textView.getWidth();
        outer.viewHeight = outer.textView.getHeight();

        // The Point holds the view's width and height, not its midpoint; for a 400x120 view it is
        // (400, 120).
        Point center = new Point(outer.viewWidth, outer.viewHeight);

        outer.gradientFactory = new GradientFactory(outer, center);

        // nextInt(3) yields 0, 1 or 2, which map to linear, radial and sweep.
        int shaderType = outer.random.nextInt(3);

        if (shaderType == 0) {
            outer.textureShader = outer.gradientFactory.createLinearGradient();

            outer.textView.setText(outer.enteredText);
        } else if (shaderType == 1) {
            outer.textureShader = outer.gradientFactory.createRadialGradient();

            outer.textView.setText(outer.enteredText);
        } else {
            outer.textureShader = outer.gradientFactory.createSweepGradient();

            outer.textView.setText(outer.enteredText);
        }

        outer.textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        outer.textView.getPaint().setShader(outer.textureShader);
    }
}

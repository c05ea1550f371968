package world.media.pip.camera.Activity;

import android.graphics.Point;
import android.view.View;

import world.media.pip.camera.text.GradientFactory;

class RandomShaderClickListener implements View.OnClickListener {
    RandomShaderClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    /**
     * Gradients are sized to the preview's current width and height, stored in viewWidth and
     * viewHeight. Before layout, both are 0.
     */
    public void onClick(View view) {
        this.editor.viewWidth = this.editor.previewText.getWidth();
        this.editor.viewHeight = this.editor.previewText.getHeight();
        Point size = new Point(this.editor.viewWidth, this.editor.viewHeight);
        this.editor.gradientFactory = new GradientFactory(this.editor, size);
        // pick one of three gradient kinds at random
        int kind = this.editor.random.nextInt(3);
        // nextInt(3) yields 0, 1 or 2, so the else branch handles 2.
        if (kind == 0) {
            this.editor.shader = this.editor.gradientFactory.createLinearGradient();
            this.editor.previewText.setText(this.editor.enteredText);
        } else if (kind == 1) {
            this.editor.shader = this.editor.gradientFactory.createRadialGradient();
            this.editor.previewText.setText(this.editor.enteredText);
        } else {
            this.editor.shader = this.editor.gradientFactory.createSweepGradient();
            this.editor.previewText.setText(this.editor.enteredText);
        }

        // The software layer is set before the shader is placed on the text paint.
        this.editor.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.editor.previewText.getPaint().setShader(this.editor.shader);
    }
}

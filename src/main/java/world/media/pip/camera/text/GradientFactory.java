/*
 * Builds randomly coloured shaders sized to the given screen: a linear gradient across the full
 * diagonal, plus radial and sweep gradients centred at random points. Every call draws new colours
 * from one shared Random.
 */
package world.media.pip.camera.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

public class GradientFactory {
    private Context context;
    private Random random = new Random();
    private Point screenSize;

    public GradientFactory(Context context, Point screenSize) {
        this.context = context;
        this.screenSize = screenSize;
    }

    public LinearGradient createLinearGradient() {

        // Null positions spread the colours evenly from (0,0) to (x,y).
        return new LinearGradient(0.0f, 0.0f, this.screenSize.x, this.screenSize.y, randomColors(), null, randomTileMode());
    }

    public RadialGradient createRadialGradient() {

        // the radius has to be positive
        return new RadialGradient(this.random.nextInt(this.screenSize.x), this.random.nextInt(this.screenSize.y), this.random.nextInt(this.screenSize.x) + 1, randomColors(), null, randomTileMode());
    }

    public SweepGradient createSweepGradient() {
        // The centre lies in [0, width) x [0, height); nextInt throws if either screen dimension
        // is zero or negative.
        return new SweepGradient(this.random.nextInt(this.screenSize.x), this.random.nextInt(this.screenSize.y), randomColors(), null);
    }

    protected Shader.TileMode randomTileMode() {
        // nextInt(3) yields 0, 1 or 2, each mapped to one tile mode with equal chance.
        int mode = this.random.nextInt(3);
        return mode == 0 ? Shader.TileMode.CLAMP : mode == 1 ? Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
    }

    protected int[] randomColors() {
        // Between 3 and 15 colours: nextInt(13) gives 0 to 12, then 3 is added.
        int count = this.random.nextInt(13) + 3;
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = randomColor();
        }
        return colors;
    }

    protected int randomColor() {
        // Hue is a whole number from 0 to 360 with full saturation, value and alpha 255; hues 0
        // and 360 give the same red.
        return Color.HSVToColor(255, new float[]{this.random.nextInt(361), 1.0f, 1.0f});
    }
}

package world.media.pip.camera.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Builds random gradient shaders sized to the screen. screenSize.x and y must be positive, because
 * Random.nextInt throws on a bound of zero or less.
 */
public class GradientFactory {
    private Context context;
    private Random random = new Random();
    private Point screenSize;

    public GradientFactory(Context context, Point screenSize) {
        this.context = context;
        this.screenSize = screenSize;
    }

    public LinearGradient createLinearGradient() {

        // Runs diagonally from the top-left corner to (x, y). Passing null positions spaces the
        // colors evenly.
        return new LinearGradient(0.0f, 0.0f, (float) this.screenSize.x, (float) this.screenSize.y, randomColors(), (float[]) null, randomTileMode());
    }

    public RadialGradient createRadialGradient() {

        // the radius has to be positive
        return new RadialGradient((float) this.random.nextInt(this.screenSize.x), (float) this.random.nextInt(this.screenSize.y), (float) (this.random.nextInt(this.screenSize.x) + 1), randomColors(), (float[]) null, randomTileMode());
    }

    public SweepGradient createSweepGradient() {
        // The center can fall anywhere on the screen. Sweep gradients take no tile mode.
        return new SweepGradient((float) this.random.nextInt(this.screenSize.x), (float) this.random.nextInt(this.screenSize.y), randomColors(), (float[]) null);
    }

    protected Shader.TileMode randomTileMode() {
        int nextInt = this.random.nextInt(3);
        return nextInt == 0 ? Shader.TileMode.CLAMP : nextInt == 1 ? Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
    }

    protected int[] randomColors() {
        // Between 3 and 15 colors. nextInt(13) gives 0 to 12, and adding 3 gives 3 to 15.
        int nextInt = this.random.nextInt(13) + 3;
        int[] colors = new int[nextInt];
        for (int i = 0; i < nextInt; i++) {
            colors[i] = randomColor();
        }
        return colors;
    }

    protected int randomColor() {
        // Hue from 0 to 360 inclusive, at full saturation, value and alpha.
        return Color.HSVToColor(255, new float[]{(float) this.random.nextInt(361), 1.0f, 1.0f});
    }
}

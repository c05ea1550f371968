/*
 * Exercises BitmapUtils' decoding, EXIF-driven rotation and scaling, and BlurProcessor's blur
 * under Robolectric. Test pictures are JPEGs of known size written to the cache folder, rotation
 * is checked through both a file path and a content Uri, and blur is checked against a two-tone
 * picture with a known edge.
 */
package world.media.pip.camera.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import world.media.pip.camera.Activity.PickedImage;

/** BitmapUtils' decode, rotation and scaling, and BlurProcessor's blur. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    /**
     * Writes an all-black JPEG of width x height pixels, named name, into the application's cache
     * folder and returns that file.
     */
    private static File jpeg(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void decodeIsSampledToAboutTheSizeAskedAndScaled() throws Exception {
        // 400 x 300 asked for 100 x 70: read at 1/4 (1/8 would go below 100 wide).
        Bitmap bitmap = BitmapUtils.decodeFile(jpeg("large.jpg", 400, 300), 100, 70);
        assertEquals(100, bitmap.getWidth());
        // The height is 75, not 70: 300 / 4 keeps the picture's 4:3 shape instead of matching the
        // asked size.
        assertEquals(75, bitmap.getHeight());
        // Scaling then stretches to exactly the given width and height, here from 100 x 75 to 1000
        // x 706, without keeping the shape.
        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, 1000, 706);
        assertEquals(1000, scaled.getWidth());
        assertEquals(706, scaled.getHeight());
    }

    @Test
    public void rotationFollowsTheFilesExifOrientation() throws Exception {
        File file = jpeg("turned.jpg", 40, 20);
        Bitmap bitmap = BitmapUtils.decodeFile(file, 40, 20);
        // A freshly written JPEG carries no orientation tag, so the very same bitmap object comes
        // back.
        assertSame(bitmap, BitmapUtils.rotateByFileExif(file, bitmap));
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap upright = BitmapUtils.rotateByFileExif(file, bitmap);
        // The 90-degree tag swaps the sides, so 40 x 20 becomes 20 x 40.
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());
    }

    @Test
    public void rotationFollowsTheContentUrisOrientation() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Bitmap upright = BitmapUtils.rotateByUriExif(RuntimeEnvironment.getApplication(), PickedImage.serve(40, 20, 90), bitmap);
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());
    }

    @Test
    public void blurSoftensAnEdgeAndLeavesTheSource() {
        Bitmap source = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                source.setPixel(x, y, x < 10 ? Color.BLACK : Color.WHITE);
            }
        }
        Bitmap blurred = new BlurProcessor(RuntimeEnvironment.getApplication()).blur(source, 3);
        assertEquals(20, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
        // Columns 9 and 10 straddle the black-to-white edge, so radius 3 must mix each to a grey
        // strictly between 0 and 255 while keeping it fully opaque.
        for (int x = 9; x <= 10; x++) {
            int grey = Color.red(blurred.getPixel(x, 10));
            assertTrue("pixel " + x + " is " + grey, grey > 0 && grey < 255);
            assertEquals(255, Color.alpha(blurred.getPixel(x, 10)));
        }
        // Columns 0 and 19 are ten pixels from the nearest pixel of the other colour, beyond
        // radius 3, so they keep their pure colours.
        assertEquals(Color.BLACK, blurred.getPixel(0, 10));
        assertEquals(Color.WHITE, blurred.getPixel(19, 10));
        // The source is unchanged, so blur writes its result into a new bitmap.
        assertEquals(Color.BLACK, source.getPixel(9, 10));
        // The editor's radius, 40, is wider than this picture: the edge pixels repeat.
        int grey = Color.red(new BlurProcessor(RuntimeEnvironment.getApplication()).blur(source, 40).getPixel(0, 10));
        assertTrue("pixel 0 is " + grey, grey > 0 && grey < 255);
    }
}

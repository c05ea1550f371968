/*
 * Checks that the frame list FrameRepository keeps in its static frames field matches the
 * pip/frameN asset folders one to one, and that each window's mask fits inside its frame.
 */
package world.media.pip.camera.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import world.media.pip.camera.model.FrameInfo;

@RunWith(RobolectricTestRunner.class)
public class FrameRepositoryTest {

    @Test
    public void oneWindowPerFrameFolderInsideItsFrame() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // The repository is built twice on purpose: frames is static, so if each construction
        // appended its entries, count would exceed the folders and opening the first missing mask
        // would throw.
        new FrameRepository();
        new FrameRepository();
        int count = FrameRepository.frames.size();
        // Each photo window (mask.png, placed at x, y) lies within the 706 x 1000 frame reference.
        for (int i = 0; i < count; i++) {
            FrameInfo window = (FrameInfo) FrameRepository.frames.get(i);
            Bitmap mask = BitmapFactory.decodeStream(assets.open("pip/frame" + i + "/mask.png"));
            assertTrue("frame" + i, window.x >= 0 && window.x + mask.getWidth() <= 706);
            assertTrue("frame" + i, window.y >= 0 && window.y + mask.getHeight() <= 1000);
        }
        // and there is no frame folder past the last entry
        try {
            // Opening frame<count> must fail with IOException; if it opens instead, the stream is
            // closed before the test fails.
            assets.open("pip/frame" + count + "/mask.png").close();
            fail("frame" + count + " has no entry");
        } catch (IOException expected) {
        }
    }
}

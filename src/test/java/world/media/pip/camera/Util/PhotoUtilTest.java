/*
 * Saves a 30 x 20 bitmap through PhotoUtil.saveTempPhoto and checks that the returned file sits in
 * external storage under TEMP_PHOTO_FILE and decodes back at its width. It then removes the
 * storage directory and checks that a second save returns null.
 */
package world.media.pip.camera.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The temp photo is written to external storage, or null comes back when it cannot be. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUtilTest {

    @Test
    public void savesTheTempPhotoOrGivesNullWhenStorageIsGone() {
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        File saved = PhotoUtil.saveTempPhoto(photo);
        assertEquals(new File(Environment.getExternalStorageDirectory(), PhotoUtil.TEMP_PHOTO_FILE), saved);
        assertEquals(30, BitmapFactory.decodeFile(saved.getPath()).getWidth());

        // The directory can be deleted only once the saved file inside it is gone, so both deletes
        // must succeed before the null case is tried.
        assertTrue(saved.delete() && Environment.getExternalStorageDirectory().delete());
        assertNull(PhotoUtil.saveTempPhoto(photo));
    }
}

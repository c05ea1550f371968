/*
 * Static shared values (server and folder strings, the last photo path and URI) plus a helper that
 * saves a bitmap as a JPEG at quality 80 into one fixed file at the external storage root.
 */
package world.media.pip.camera.Util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PhotoUtil
{

    /**
     * These statics are mutable, so every caller shares them and may overwrite them.
     */
    public static String photoPath = "";
    public static Uri photoUri ;

    public static String baseUrl = "http://www";
    public static String serverKey = "samplevendor";
    public static String appFolder = "DemoSoftware";
	public static String exitAction = "AppExit";
	public static String exitScript = "demosoftwareexit.php";



    public static final String TEMP_PHOTO_FILE = "temp_photo.jpg";

    public PhotoUtil()
    {
    }

    /**
     * Always writes the same file in external storage, replacing the previous photo. Null when
     * the photo could not be written.
     */
    public static File saveTempPhoto(Bitmap bmp)
    {
        File file = new File(Environment.getExternalStorageDirectory(),
                TEMP_PHOTO_FILE);
        if (file.exists())
        {
            file.delete();
        }
        // try-with-resources closes the stream on every path, including the early null return.
        try (OutputStream fOut = new FileOutputStream(file))
        {
            // compress returns false if the bitmap could not be written.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 80, fOut))
            {
                return null;
            }
            fOut.flush();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}

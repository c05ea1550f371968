package world.media.pip.camera.Activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import android.support.v4.content.FileProvider;

import org.robolectric.Robolectric;

/**
 * Test helper: a photo as the gallery hands it over, a content Uri whose "_data" column names a
 * JPEG file in external storage, and whose "orientation" column is the photo's rotation.
 */
public class PickedImage extends ContentProvider {
    static File file;
    static int orientation;

    /** Writes a width x height JPEG and serves it; returns the Uri that the picker would return. */
    public static Uri serve(int width, int height, int degrees) throws IOException {
        file = new File(Environment.getExternalStorageDirectory(), "picked_" + width + "x" + height + ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        orientation = degrees;
        Robolectric.buildContentProvider(PickedImage.class).create("test.picked");
        return Uri.parse("content://test.picked/images/1");
    }

    /** FileProvider keeps its roots in a static cache, while Robolectric gives each test its own storage. */
    public static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            row[i] = "_data".equals(projection[i]) ? file.getAbsolutePath() : (Object) orientation;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

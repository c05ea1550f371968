/*
 * Holds app-wide static values shared across screens and wraps access to SharedPreferences. Each
 * helper opens the preferences file named after the package in private mode. Writes go through
 * apply(), so they are saved asynchronously.
 */
package world.media.pip.camera.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

public class PrefsHelper {
    public static String appName="PIP Camera With Magazine";
    /**
     * Static fields live as long as the process, so anything stored here is shared by all screens
     * and lost when the process ends.
     */
    public static int screenHeight, screenWidth;
    public static boolean enabled = true;
    public static String currentPath = null;
    public static int selectedColor=0x88;
    public static String appTitle = "PIP Camera With Magazine";
    public static Bitmap currentBitmap=null;
    public static void putIntPref(Context context, String prefName,int prefVal) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(prefName,prefVal);
        editor.apply();
    }

    public static void putBooleanPref(Context context, String prefName,boolean prefVal) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(prefName,prefVal);
        editor.apply();
    }

    public static boolean getBooleanPref(Context context, String prefName) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sharedPrefs.getBoolean(prefName, false);
    }

    public static int getIntPref(Context context, String prefName) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A missing key reads as 1, not 0, so callers can't tell an unset key from a stored 1.
        return sharedPrefs.getInt(prefName, 1);
    }
}

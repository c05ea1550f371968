/*
 * Static helpers, each loading one bundled font from the app's assets under font/ and returning a
 * new Typeface on every call, with no caching. Callers that reuse a face should keep the returned
 * object. Extensions differ between fonts (ttf, TTF, otf), and asset names are matched exactly, so
 * each path must match the stored file name character for character.
 */
package world.media.pip.camera.text;

import android.content.Context;
import android.graphics.Typeface;

public class FontFactory {

    public static Typeface loadFont0(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f0.ttf");
    }

    public static Typeface loadFont1(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f1.ttf");
    }

    public static Typeface loadFont2(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f2.ttf");
    }

    public static Typeface loadFont3(Context context) {
        // Uppercase extension: the asset lookup is case-sensitive, so this path must stay f3.TTF
        // as written.
        return Typeface.createFromAsset(context.getAssets(), "font/f3.TTF");
    }

    public static Typeface loadFont4(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f4.TTF");
    }

    public static Typeface loadFont5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f5.ttf");
    }

    public static Typeface loadFont6(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f6.ttf");
    }

    public static Typeface loadFont7(Context context) {
        // An OpenType file; createFromAsset reads .otf files as well as .ttf.
        return Typeface.createFromAsset(context.getAssets(), "font/f7.otf");
    }

    public static Typeface loadFont8(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f8.otf");
    }

    public static Typeface loadFont9(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f9.ttf");
    }

    public static Typeface loadFont10(Context context) {
        // Also an .otf asset, unlike its neighbours f9 and f11.
        return Typeface.createFromAsset(context.getAssets(), "font/f10.otf");
    }

    public static Typeface loadFont11(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f11.ttf");
    }

    public static Typeface loadFont12(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f12.ttf");
    }

    public static Typeface loadFont13(Context context) {
        // Uppercase .TTF again; renaming the stored file to lower case would break this lookup.
        return Typeface.createFromAsset(context.getAssets(), "font/f13.TTF");
    }

    public static Typeface loadFont14(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f14.otf");
    }

    public static Typeface loadFont15(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f15.TTF");
    }

    /**
     * Numbering continues at 17 after loadFont15, so callers pick loaders by method name, not by a
     * computed index.
     */
    public static Typeface loadFont17(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f17.ttf");
    }

    public static Typeface loadFont18(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f18.ttf");
    }

    public static Typeface loadFont19(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f19.TTF");
    }

    public static Typeface loadFont20(Context context) {
        // Last loader, again with an uppercase .TTF extension that must match the asset exactly.
        return Typeface.createFromAsset(context.getAssets(), "font/f20.TTF");
    }
}

/*
 * Rebuilds the blurred backdrop on the UI thread: it scales editedBitmap to a size derived from
 * the screen, blurs it with blurRadius and shows it in backImage.
 */
package world.media.pip.camera.Activity;

import android.graphics.Bitmap;

import world.media.pip.camera.imaging.BitmapUtils;

class EditorSeekRunnable implements Runnable {
    final EditorSeekListener listener;

    EditorSeekRunnable(EditorSeekListener params) {
        this.listener = params;
    }

    @Override
    public void run() {
        // The base size is reset on every run, so repeated runs don't compound the scaling.
        listener.editor.imageWidth = 1000;
        listener.editor.imageHeight = 706;

        // Scale the base size from a 1280x720 reference to the current screen
        listener.editor.imageWidth = (listener.editor.imageWidth * listener.editor.screenHeight) / 1280;
        // The math is integer and multiplies first: screenHeight 1920 gives a width of 1500, and
        // screenWidth 1080 gives a height of 1059.
        listener.editor.imageHeight = (listener.editor.imageHeight * listener.editor.screenWidth) / 720;

        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(listener.editor.editedBitmap, listener.editor.imageWidth, listener.editor.imageHeight);
        Bitmap blurredBitmap = listener.editor.blurBitmap(scaledBitmap, listener.editor.blurRadius);

        listener.editor.backImage.setImageBitmap(blurredBitmap);
    }
}

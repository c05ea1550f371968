/*
 * Loads the frame and mask images for the frame picked by Photo_Editor_Activity.assetPosition and
 * installs them in the editor. onPreExecute shows a progress dialog the user cannot cancel.
 * doInBackground decodes both PNG assets off the UI thread and writes frameBitmap, frameInfo and
 * maskBitmap onto the editor. onPostExecute then reads those fields on the UI thread to set the
 * blurred background, mask, margins and frame overlay, and dismisses the dialog last.
 */
package world.media.pip.camera.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

import world.media.pip.camera.frames.FrameRepository;
import world.media.pip.camera.model.FrameInfo;

class LoadFrameTask extends AsyncTask<Void, Void, Void> {
    LoadFrameTask(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;
    ProgressDialog progress;

    protected Void doInBackground(Void... params) {
        try (InputStream frame = this.editor.getAssets().open("pip/frame" + Photo_Editor_Activity.assetPosition + "/moby.png");
             InputStream mask = this.editor.getAssets().open("pip/frame" + Photo_Editor_Activity.assetPosition + "/mask.png")) {
            this.editor.frameBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(frame), this.editor.imageHeight, this.editor.imageWidth, false);
            new FrameRepository();
            // frameInfo holds the mask's x and y offset in reference units, which onPostExecute
            // turns into margins.
            this.editor.frameInfo = (FrameInfo) FrameRepository.frames.get(Photo_Editor_Activity.assetPosition);
            this.editor.maskBitmap = BitmapFactory.decodeStream(mask);
            // frame assets are laid out for a 706x1000 reference size
            this.editor.maskBitmap = Bitmap.createScaledBitmap(this.editor.maskBitmap, this.editor.imageHeight * this.editor.maskBitmap.getWidth() / 706, this.editor.imageWidth * this.editor.maskBitmap.getHeight() / 1000, false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onPostExecute(Void result) {
        this.editor.backImage.setImageBitmap(this.editor.getBlurredBackground());
        this.editor.maskImage.setMask(this.editor.maskBitmap);
        this.editor.layoutParams =
                new FrameLayout.LayoutParams(this.editor.maskBitmap.getWidth(), this.editor.maskBitmap.getHeight());
        // Maps x from the 706-wide reference to imageHeight; for example, imageHeight 1412 and x
        // 100 give 1412*100/706 = 200.
        this.editor.layoutParams.leftMargin = this.editor.imageHeight * this.editor.frameInfo.x / 706;
        // Maps y from the 1000-high reference to imageWidth; imageWidth 2000 and y 50 give 100.
        this.editor.layoutParams.topMargin = this.editor.imageWidth * this.editor.frameInfo.y / 1000;
        this.editor.maskImage.setLayoutParams(
                this.editor.layoutParams);
        this.editor.maskImage.setImageBitmap(this.editor.editedBitmap);
        this.editor.maskImage.invalidate();
        this.editor.mobyImage.setImageBitmap(this.editor.frameBitmap);
        this.progress.dismiss();
    }

    protected void onPreExecute() {
        this.progress = new ProgressDialog(this.editor);
        this.progress.setMessage("Loading...");
        this.progress.setCancelable(false);
        this.progress.show();
    }
}

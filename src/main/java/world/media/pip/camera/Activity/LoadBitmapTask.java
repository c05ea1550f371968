/*
 * Loads the magazine frame for assetPosition off the UI thread behind a non-cancelable progress
 * dialog, then shows editedBitmap as the background with the frame on top. onPreExecute builds the
 * dialog, doInBackground decodes the asset into previewBitmap, and onPostExecute places both
 * images and dismisses the dialog.
 */
package world.media.pip.camera.Activity;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

class LoadBitmapTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final Magazine_Editor_Activity outer;

    LoadBitmapTask(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    public Void loadBackgroundBitmap(Void... params) {

        // For example, assetPosition 3 opens magazine/obj_3.png; on failure the error is logged
        // and previewBitmap keeps its previous value.
        try (InputStream in = outer.getAssets().open("magazine/obj_" + Magazine_Editor_Activity.assetPosition + ".png")) {
            outer.previewBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs on the UI thread. editedBitmap is not loaded by this task and must already be set.
     */
    public void showLoadedBitmap(Void result) {

        outer.backgroundView.setImageBitmap(outer.editedBitmap);
        outer.magazineImage.setImageBitmap(outer.previewBitmap);
        // Keeps the frame drawn above the other children of its parent.
        outer.magazineImage.bringToFront();
        progressDialog.dismiss();

    }

    @Override
    public Void doInBackground(Void... params) {
        return loadBackgroundBitmap(params);
    }

    @Override
    public void onPostExecute(Void result) {
        showLoadedBitmap(result);
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(outer);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}

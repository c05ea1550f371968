/*
 * On click, captures the editor's text frame as a bitmap, switches back to the edit panel, adds
 * the bitmap as a sticker and closes the text dialog.
 */
package world.media.pip.camera.Activity;

import android.graphics.Bitmap;
import android.view.View;

class MagazineSaveImageClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity activity;

    MagazineSaveImageClickListener(Magazine_Editor_Activity editor_activity) {
        this.activity = editor_activity;
    }
    @Override
    public void onClick(View v) {
        // Any exception is only printed, so the panels and dialog stay as they were at the step
        // that failed.
        try {
            activity.textFrameLayout.setDrawingCacheEnabled(true);
            activity.stickerBitmap = Bitmap.createBitmap(activity.textFrameLayout.getDrawingCache());
            activity.stickerBitmap = activity.captureView(activity.textFrameLayout);
            activity.settingsLayout.setVisibility(View.GONE);
            activity.editLayer.setVisibility(View.VISIBLE);
            activity.addSticker();
            activity.textDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

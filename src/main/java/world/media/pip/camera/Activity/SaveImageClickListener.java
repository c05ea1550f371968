/*
 * Turns the text frame into a sticker bitmap, replaces the settings panel with the edit layer,
 * adds the sticker and closes the text dialog.
 */
package world.media.pip.camera.Activity;

import android.graphics.Bitmap;
import android.view.View;

class SaveImageClickListener implements View.OnClickListener {
    SaveImageClickListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        try {
            this.editor.textFrameLayout.setDrawingCacheEnabled(true);
            this.editor.stickerBitmap = Bitmap.createBitmap(this.editor.textFrameLayout.getDrawingCache());
            this.editor.stickerBitmap = this.editor.captureView(this.editor.textFrameLayout);
            this.editor.settingsLayout.setVisibility(View.GONE);
            this.editor.editLayerLayout.setVisibility(View.VISIBLE);
            this.editor.addSticker();
            this.editor.textDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

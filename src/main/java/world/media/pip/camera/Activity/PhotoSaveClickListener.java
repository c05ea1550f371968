/*
 * Hides the blur seek bar and clears the sticker selection, in that order, before handing off to
 * the editor's prepareShare.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class PhotoSaveClickListener implements View.OnClickListener {
    PhotoSaveClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        this.editor.blurSeekBar.setVisibility(View.GONE);
        this.editor.clearStickerSelection();
        this.editor.prepareShare();
    }
}

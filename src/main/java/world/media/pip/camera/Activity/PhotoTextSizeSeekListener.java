/*
 * Uses the seek bar's progress directly as the preview text size, which setTextSize reads as
 * scaled pixels, so progress 24 gives 24sp text.
 */
package world.media.pip.camera.Activity;

import android.widget.SeekBar;

class PhotoTextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    PhotoTextSizeSeekListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.editor.fontSize = progress;
        this.editor.previewText.setTextSize(this.editor.fontSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

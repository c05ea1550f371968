/*
 * Uses seek bar progress as both shadow offsets, so progress 5 moves the shadow 5 pixels right and
 * 5 pixels down. It then reapplies the shadow with the stored radius and colour.
 */
package world.media.pip.camera.Activity;

import android.widget.SeekBar;

class ShadowOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    ShadowOffsetSeekListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.editor.shadowDx = progress;
        this.editor.shadowDy = progress;
        this.editor.previewText.setShadowLayer(this.editor.shadowRadius, this.editor.shadowDx, this.editor.shadowDx, this.editor.shadowColor);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

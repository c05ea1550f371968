/*
 * Uses seek bar progress as the preview text's shadow blur radius, then reapplies the shadow with
 * the stored offset and colour.
 */
package world.media.pip.camera.Activity;

import android.widget.SeekBar;

class ShadowBlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    ShadowBlurSeekListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.editor.shadowRadius = progress;
        // Both offsets take shadowDx; ShadowOffsetSeekListener keeps shadowDx and shadowDy equal.
        this.editor.previewText.setShadowLayer(this.editor.shadowRadius, this.editor.shadowDx, this.editor.shadowDx, this.editor.shadowColor);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Changes the blur radius of the magazine editor's text shadow as the seek bar moves.
 */
package world.media.pip.camera.Activity;

import android.widget.SeekBar;

class ShadowRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Magazine_Editor_Activity activity;

    ShadowRadiusSeekListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the radius, so 10 gives a 10-pixel blur. The stored offsets
        // and colour stay as they were.
        activity.shadowRadius = progress;
        activity.textView.setShadowLayer(activity.shadowRadius, activity.shadowDx, activity.shadowDx, activity.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

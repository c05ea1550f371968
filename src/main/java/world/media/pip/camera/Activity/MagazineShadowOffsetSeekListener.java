/*
 * Moves the text shadow in the magazine editor as the seek bar changes.
 */
package world.media.pip.camera.Activity;

import android.widget.SeekBar;

class MagazineShadowOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Magazine_Editor_Activity activity;

    MagazineShadowOffsetSeekListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both offsets take the raw progress, so progress 5 shifts the shadow 5 pixels right and 5
        // pixels down. The current radius and colour are kept.
        activity.shadowDx = progress;
        activity.shadowDy = progress;
        activity.textView.setShadowLayer(activity.shadowRadius, activity.shadowDx, activity.shadowDx, activity.shadowColor);
    }
}

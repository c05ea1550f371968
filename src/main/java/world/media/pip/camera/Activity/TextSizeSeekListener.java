/*
 * Keeps the text size equal to the seek bar progress, storing it in maxTextSize and applying it on
 * each change.
 */
package world.media.pip.camera.Activity;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Magazine_Editor_Activity outer;

    TextSizeSeekListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        outer.maxTextSize = progress;
        // setTextSize takes sp units, so progress 24 gives 24sp and progress 0 gives size 0.
        outer.textView.setTextSize(outer.maxTextSize);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

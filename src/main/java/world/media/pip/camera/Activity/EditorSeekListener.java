package world.media.pip.camera.Activity;

import android.widget.SeekBar;

class EditorSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Photo_Editor_Activity editor;

    EditorSeekListener(Photo_Editor_Activity params) {
        this.editor = params;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Inverted scale: more progress gives a smaller blurRadius. For example, max 25 and
        // progress 10 gives 15; progress 25 gives 0, which is raised to 1, so it is never below 1.
        editor.blurRadius = editor.blurSeekBar.getMax() - progress;
        if (editor.blurRadius <= 0) {
            editor.blurRadius = 1;
        }

        // The bitmap work is queued on the UI thread.
        editor.runOnUiThread(new EditorSeekRunnable(this));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

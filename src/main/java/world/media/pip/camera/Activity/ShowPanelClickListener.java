package world.media.pip.camera.Activity;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    ShowPanelClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;
    public void onClick(View view) {
        // Shows the blur seek bar. Other buttons hide it again.
        this.editor.blurSeekBar.setVisibility(View.VISIBLE);
    }
}

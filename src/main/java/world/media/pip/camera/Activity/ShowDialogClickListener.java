package world.media.pip.camera.Activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    ShowDialogClickListener(
        Photo_Editor_Activity activity) {editor = activity;}

    final Photo_Editor_Activity editor;

    public void onClick(View view) {
        // Opens the text dialog and hides the blur seek bar.
        this.editor.textDialog.show();
        this.editor.blurSeekBar.setVisibility(View.GONE);
    }
}

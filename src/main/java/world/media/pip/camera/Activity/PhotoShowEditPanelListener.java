package world.media.pip.camera.Activity;

import android.view.View;

class PhotoShowEditPanelListener implements View.OnClickListener {
    PhotoShowEditPanelListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    /**
     * Reverses the done button: edit layer VISIBLE, close button and settings GONE.
     */
    public void onClick(View view) {
        this.editor.editLayerLayout.setVisibility(View.VISIBLE);
        this.editor.closeButton.setVisibility(View.GONE);
        this.editor.settingsLayout.setVisibility(View.GONE);
    }
}

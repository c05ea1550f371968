package world.media.pip.camera.Activity;

import android.view.View;

class HideEditPanelClickListener implements View.OnClickListener {
    HideEditPanelClickListener(Photo_Editor_Activity activity) {
        editor = activity;
    }

    final Photo_Editor_Activity editor;

    /**
     * Reverses the done button: edit layer VISIBLE (0), close button and settings GONE (8).
     */
    public void onClick(View view) {
        this.editor.editLayerLayout.setVisibility(0);
        this.editor.closeButton.setVisibility(8);
        this.editor.settingsLayout.setVisibility(8);
    }
}

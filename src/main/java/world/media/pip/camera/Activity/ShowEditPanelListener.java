package world.media.pip.camera.Activity;

import android.view.View;

class ShowEditPanelListener implements View.OnClickListener {
    final Magazine_Editor_Activity activity;

    ShowEditPanelListener(Magazine_Editor_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Returns to the edit panel and hides the close button and text controls; textureTabImage is
        // not changed.
        activity.editLayer.setVisibility(View.VISIBLE);
        activity.dialogCloseButton.setVisibility(View.GONE);
        activity.settingsLayout.setVisibility(View.GONE);
    }
}

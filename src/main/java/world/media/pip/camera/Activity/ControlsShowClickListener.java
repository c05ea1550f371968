/*
 * Shows the current sticker's control items on click by passing false to setControlItemsHidden;
 * currentSticker must be non-null.
 */
package world.media.pip.camera.Activity;

import android.view.View;

class ControlsShowClickListener implements View.OnClickListener {
    final Magazine_Editor_Activity outer;

    ControlsShowClickListener(Magazine_Editor_Activity params) {
        this.outer = params;
    }

    @Override
    public void onClick(View v) {
        outer.currentSticker.setControlItemsHidden(false);
    }
}

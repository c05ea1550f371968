/*
 * Handles messages for Activity_Exit: a what of 0 shows the grid of pendingItems, but only when
 * that list is non-empty; other values are ignored.
 */
package world.media.pip.camera.Activity;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
    final Activity_Exit exitActivity;

    ExitHandler(Activity_Exit params) {
        super();
        this.exitActivity = params;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                if (exitActivity.pendingItems.size() > 0)
                    exitActivity.showGrid(exitActivity.pendingItems);
                break;
            default:
                break;
        }

    }
}

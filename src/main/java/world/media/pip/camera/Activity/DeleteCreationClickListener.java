/*
 * Confirms deletion of the image shown in PhotoShareActivity: it removes the file, restarts the
 * creations list and closes the share screen.
 */
package world.media.pip.camera.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteCreationClickListener implements DialogInterface.OnClickListener {
    final PhotoShareActivity activity;

    DeleteCreationClickListener(PhotoShareActivity params) {
        this.activity = params;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The toast shows only on a successful delete. A failed delete still
        // reopens the creations list.
        if (new File(activity.imagePath).delete()) {
            Toast.makeText(activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
        }

        // Any open Creation_Activity is finished first, so the new one started below replaces it
        // instead of stacking on top.
        if (Creation_Activity.instance != null) {
            Creation_Activity.instance.finish();
        }

        Intent creations = new Intent(activity, Creation_Activity.class);
        activity.startActivity(creations);
        activity.finish();
    }
}

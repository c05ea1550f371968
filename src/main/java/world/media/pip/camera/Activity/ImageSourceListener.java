/*
 * Maps a click in an image source list to an activity request by comparing the clicked label's
 * text, so labels must read exactly "Camera" or "Gallery". The activity passed in both starts the
 * request and receives its result.
 */
package world.media.pip.camera.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * The image source choice: "Camera" writes its photo into the editor's tempPhotoFile (request 3),
 * "Gallery" picks an image (request 4). onActivityResult reads both.
 */
class ImageSourceListener implements DialogInterface.OnClickListener {
    ImageSourceListener(Photo_Editor_Activity activity, CharSequence[] items) {
        this(activity, activity.tempPhotoFile, items);
    }

    /**
     * Takes any Activity and file, so an editor other than the Photo one can reuse this with its
     * own temp file.
     */
    ImageSourceListener(Activity activity, File photoFile, CharSequence[] items) {
        editor = activity;
        this.photoFile = photoFile;
        options = items;
    }

    final Activity editor;
    private final File photoFile;
    private final CharSequence[] options;

    public void onClick(DialogInterface dialog, int which) {
        if ("Camera".equals(options[which])) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // FileProvider only serves files under paths configured for this authority, and the
            // write grant lets the camera app store the photo there.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(editor, "world.media.pip.camera.provider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            editor.startActivityForResult(intent, 3);
        } else if ("Gallery".equals(options[which])) {
            editor.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
        }
        // Runs for every choice, including a label that matches neither branch.
        dialog.dismiss();
    }
}

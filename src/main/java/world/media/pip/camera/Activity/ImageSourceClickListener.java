package world.media.pip.camera.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

/**
 * The image source choice: "Camera" writes its photo into tempPhotoFile (request 3), "Gallery"
 * picks an image (request 4). onActivityResult reads both.
 */
class ImageSourceClickListener implements DialogInterface.OnClickListener {
    final Magazine_Editor_Activity outer;
    private final CharSequence[] items;

    ImageSourceClickListener(Magazine_Editor_Activity params, CharSequence[] items) {
        this.outer = params;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if ("Camera".equals(items[which])) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(outer, "world.media.pip.camera.provider", outer.tempPhotoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            outer.startActivityForResult(intent, 3);
        } else if ("Gallery".equals(items[which])) {
            outer.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
        }
        dialog.dismiss();
    }
}

package world.media.pip.camera.Activity;

/**
 * The Magazine editor's image source choice, the same as the Photo editor's.
 */
class ImageSourceClickListener extends ImageSourceListener {
    ImageSourceClickListener(Magazine_Editor_Activity params, CharSequence[] items) {
        super(params, params.tempPhotoFile, items);
    }
}

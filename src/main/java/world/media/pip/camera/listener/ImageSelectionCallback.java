package world.media.pip.camera.listener;

/**
 * Told which image of a picker was picked.
 */
public interface ImageSelectionCallback {

    void onImageSelected(int position);
}

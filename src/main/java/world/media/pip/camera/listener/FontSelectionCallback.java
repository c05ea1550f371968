package world.media.pip.camera.listener;

/**
 * Told which font of the font row was picked.
 */
public interface FontSelectionCallback {

    void onFontSelected(int position);
}

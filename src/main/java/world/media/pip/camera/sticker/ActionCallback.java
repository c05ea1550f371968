package world.media.pip.camera.sticker;

/**
 * Told by a StickerImageView when the user starts to touch it.
 */
public interface ActionCallback {

    void onAction();
}

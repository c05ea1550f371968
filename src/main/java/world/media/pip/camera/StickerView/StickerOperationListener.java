package world.media.pip.camera.StickerView;

/**
 * Told by a StickerView when its delete handle is pressed and when it is touched (edit, then top).
 */
public interface StickerOperationListener {

    void onDeleteClick();

    void onEdit(StickerView stickerView);

    void onTop(StickerView stickerView);
}

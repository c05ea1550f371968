package world.media.pip.camera.bitmap;

/**
 * Type of a field that nothing reads; it holds nothing.
 */
public class ImageTransformer {
}

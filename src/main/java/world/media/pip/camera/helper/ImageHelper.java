package world.media.pip.camera.helper;

/**
 * Type of a field that nothing reads; it holds nothing.
 */
public class ImageHelper {
}

package world.media.pip.camera.font;

/**
 * Type of a field that nothing reads; it holds nothing.
 */
public class FontInfo {
}

package world.media.pip.camera.model;

/**
 * One picker entry: the image's path and whether a tap on it is taken.
 */
public class ImageItem {

    public String path;
    public boolean enabled;

    public ImageItem(String path, boolean enabled) {
        this.path = path;
        this.enabled = enabled;
    }
}

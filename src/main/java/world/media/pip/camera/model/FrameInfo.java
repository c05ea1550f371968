package world.media.pip.camera.model;

/**
 * Where a PIP frame's photo window sits on the 706 x 1000 frame reference: its left (x) and top (y).
 */
public class FrameInfo {

    public int x;
    public int y;

    public FrameInfo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

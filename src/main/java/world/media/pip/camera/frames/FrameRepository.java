package world.media.pip.camera.frames;

import java.util.ArrayList;

import world.media.pip.camera.model.FrameInfo;

/**
 * Where each PIP frame's photo window sits, one FrameInfo per assets pip/frameN, in frame order.
 */
public class FrameRepository {

    public static ArrayList frames = new ArrayList();

    public FrameRepository() {
        // Filled afresh on each construction, so the list always holds one entry per frame.
        frames.clear();
        frames.add(new FrameInfo(118, 140));
        frames.add(new FrameInfo(102, 200));
        frames.add(new FrameInfo(172, 160));
    }
}

/*
 * Callbacks marking when an action begins and ends, with or without a path.
 */
package world.media.pip.camera.callback;

public interface ActionListener {

    void onBegin();

    void onEnd();

    void onBeginWithPath(String path);

    void onEndWithPath(String path);
}

/*
 * Callback with one method, signalling that a task has finished.
 */
package world.media.pip.camera.text;

public interface FinishListener {

    void onFinished();
}

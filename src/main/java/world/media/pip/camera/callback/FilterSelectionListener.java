/*
 * Callback reporting a show/hide toggle and an array of selected path strings.
 */
package world.media.pip.camera.callback;

public interface FilterSelectionListener {

    void onToggle(boolean show);

    void onPathsSelected(String[] paths);
}

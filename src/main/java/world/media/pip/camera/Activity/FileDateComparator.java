/*
 * Orders File objects by modification time, newest first.
 */
package world.media.pip.camera.Activity;

import java.io.File;
import java.util.Comparator;

class FileDateComparator  implements Comparator {
    final Creation_Activity activity;

    FileDateComparator(Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;

        // Returns -1 when the first file is newer so that it sorts earlier. For example, times 200
        // and 100 give -1, and equal times give 0.
        if (f1.lastModified() > f2.lastModified()) {
            return -1;
        } else if (f1.lastModified() < f2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}

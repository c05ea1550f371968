/*
 * Holds a thumbnail cell's ImageView in its tag so PipImageAdapter avoids repeated lookups.
 */
package world.media.pip.camera.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PipViewHolder {
    final PipImageAdapter adapter;
    ImageView imageView;
    TextView label;

    PipViewHolder(PipImageAdapter adapter1) {
        adapter = adapter1;
    }
}

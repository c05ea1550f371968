/*
 * Holds the card, icon and title views of one exit-list row, so recycled rows skip the view
 * lookups.
 */
package world.media.pip.camera.Activity;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

class ExitViewHolder {
    CardView card;

    ImageView icon;

    TextView name;
}

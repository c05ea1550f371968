/*
 * Handles taps on the exit screen's item list by asking for confirmation in a dialog titled with
 * the tapped item's title. Every entry that can be tapped must be an ItemStore, since each read
 * casts it.
 */
package world.media.pip.camera.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import world.media.pip.camera.R;
import world.media.pip.camera.Util.ItemStore;

class ExitItemClickListener implements AdapterView.OnItemClickListener {
    ExitItemClickListener(Activity_Exit exit, ArrayList items) {
        this.exit = exit;
        this.items = items;
    }

    /**
     * Raw list, also handed to YesClickListener; its entries are cast to ItemStore when read.
     */
    private final ArrayList items;
    final Activity_Exit exit;


    /**
     * Asks for confirmation first. items.get(position) supplies the title, YesClickListener
     * receives the list and position, and No goes to NoClickListener.
     */
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        (new AlertDialog.Builder(this.exit, R.style.CustomDialogTheme)).setTitle(((ItemStore) this.items.get(position)).getTitle()).setMessage("Do you want to open " + ((ItemStore) this.items.get(position)).getTitle() + " in Google Play Store?").setPositiveButton("Yes", new YesClickListener(this, items, position)).setNegativeButton("No", new NoClickListener(this)).show();
    }
}

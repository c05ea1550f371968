package world.media.pip.camera.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import world.media.pip.camera.Util.ItemStore;

/**
 * The exit screen's Yes. On the screen's yes button it leaves the app the way the back press does;
 * as an app card's dialog button it opens the Play Store page of that card's package (its link).
 */
class YesClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final Activity_Exit exit;

    private ArrayList items;
    private int position;

    YesClickListener(Activity_Exit exit) {
        this.exit = exit;
    }

    YesClickListener(ExitItemClickListener outer, ArrayList items, int position) {
        this.exit = outer.exit;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        exit.onBackPressed();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String link = ((ItemStore) items.get(position)).getLink();
        exit.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
    }
}

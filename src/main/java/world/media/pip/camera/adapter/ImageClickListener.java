/*
 * Click handler for one grid cell: passes its fixed position to the adapter's context, which must
 * be a Magazine_Item_Acivity or the cast throws.
 */
package world.media.pip.camera.adapter;

import android.view.View;

import world.media.pip.camera.Activity.Magazine_Item_Acivity;

class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final int position;

    ImageClickListener(ImageGridAdapter adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
      ((Magazine_Item_Acivity) adapter.context).onItemSelected(this.position);
    }
}

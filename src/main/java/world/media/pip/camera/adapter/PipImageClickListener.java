package world.media.pip.camera.adapter;

import android.view.View;

import world.media.pip.camera.Activity.Select_PIP_Acivity;

/**
 * The adapter's context must be a Select_PIP_Acivity, or the click throws ClassCastException.
 */
class PipImageClickListener implements View.OnClickListener {
    final PipImageAdapter adapter;
    private final int position;

    PipImageClickListener(PipImageAdapter adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
      ((Select_PIP_Acivity) adapter.context).onItemSelected(this.position);
    }
}

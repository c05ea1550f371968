/*
 * Handles a tap on a font row: reports the bound position to the adapter's callback, then moves
 * the highlight from the old selected row to this one.
 */
package world.media.pip.camera.text;

import android.view.View;

class FontClickListener implements View.OnClickListener
{

    private final int position;
    private final FontViewHolder holder;
    final FontAdapter adapter;

    FontClickListener(FontAdapter adapter, int position, FontViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onFontSelected(this.position);
        int pos = this.holder.getAdapterPosition();
        if (adapter.selectedPosition != pos)
        {
            // remember the new selection and update the previously selected item
            int previousSelectedPosition = adapter.selectedPosition;
            adapter.selectedPosition = pos;
            // Rebinding the old row clears its highlight; the tapped row is marked directly
            // instead of being rebound.
            adapter.notifyItemChanged(previousSelectedPosition);
            this.holder.container.setSelected(true);
        }
    }
}

/*
 * Lays out every view its adapter builds in a horizontal LinearLayout inside a sideways-scrolling
 * container, and sends taps to an AdapterView item-click listener. setAdapter rebuilds the whole
 * row at once with no view recycling, so the adapter's count and views are read only then; later
 * data changes show only after setAdapter is called again. The click listener is read at tap time,
 * so it can be set before or after the adapter.
 */
package world.media.pip.camera.mytouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows its adapter's items side by side in a row that scrolls sideways; a tap on an item goes to
 * the item click listener (with no AdapterView parent).
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void fill() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Null is passed as the convert view because nothing is recycled; each position gets
            // the view the adapter builds for it.
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(new ItemClick(i));
            row.addView(item);
        }
    }

    private class ItemClick implements OnClickListener {
        private final int position;

        ItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // The parent argument is null, so a listener that reads its AdapterView parameter
                // gets null; the id comes from the adapter's getItemId for the same position.
                onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
            }
        }
    }
}

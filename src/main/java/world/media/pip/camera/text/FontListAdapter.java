/*
 * BaseAdapter that draws every typeface in the list with the same label text, one row per
 * typeface. Rows are inflated from item_font only when no recycled view is supplied.
 */
package world.media.pip.camera.text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import world.media.pip.camera.R;

public class FontListAdapter extends BaseAdapter {

    TextView titleView;
    Context context;
    private int selected = 0;
    ArrayList typefaces;
    private final String label;
    private LayoutInflater inflater;

    public FontListAdapter(Context context, ArrayList typefaces, String label) {
        this.context = context;
        this.typefaces = typefaces;
        this.label = label;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.typefaces.size();
    }

    @Override
    public Object getItem(int i) {
        return this.typefaces.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.item_font, null);
        }
        // titleView is a field reassigned on every call, so afterwards it refers to the row bound
        // most recently.
        titleView = (TextView) view.findViewById(R.id.menu_item_title);
        titleView.setText(this.label);
        // Every element must be a Typeface, or the cast throws ClassCastException.
        titleView.setTypeface((Typeface) this.typefaces.get(i));

        System.gc();
        return view;
    }
}

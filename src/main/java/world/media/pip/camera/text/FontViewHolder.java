/*
 * Row holder for FontAdapter. It finds the title TextView and the container LinearLayout once,
 * when the row is created, so binds only set text, typeface and selection.
 */
package world.media.pip.camera.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import world.media.pip.camera.R;

public class FontViewHolder extends RecyclerView.ViewHolder
{
    public TextView title;
    LinearLayout container;
    final FontAdapter adapter;

    public FontViewHolder(FontAdapter adapter1, View view)
    {
        super(view);
        adapter = adapter1;
        title = (TextView) view.findViewById(R.id.tv_bg_view);
        container = (LinearLayout) view.findViewById(R.id.lyt_font);
    }
}

package world.media.pip.camera.text;

import android.graphics.Typeface;
import android.support.annotation.x;
import android.support.v7.widget.dz;
import android.support.v7.widget.fa;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import world.media.pip.camera.Activity.Photo_Editor_Activity;
import world.media.pip.camera.R;
import world.media.pip.camera.listener.FontSelectListener;

/**
 * Shows each font as a row labelled "Font" and drawn in that typeface. selectedPosition starts at
 * 0, so the first row shows as selected until a click changes it.
 */
public class FontAdapter extends dz
{
    public FontSelectListener listener;
    int selectedPosition = 0;

    List fonts;
    Photo_Editor_Activity activity;

    public FontAdapter(Photo_Editor_Activity activity, ArrayList lst, FontSelectListener listener)
    {

        // The caller's list is kept by reference, so later changes to it show up in the count and
        // on the next bind.
        this.fonts = lst;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int a()
    {
        return fonts.size();
    }

    /**
     * b delegates here.
     */
    public FontViewHolder createViewHolder(@x ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font1, parent, false);

        FontViewHolder viewHolder = new FontViewHolder(this, itemView);
        return viewHolder;
    }

    public void bindFont(@x FontViewHolder holder, int position)
    {

        // Every entry must be a Typeface. A bad entry or index is only logged, and binding goes
        // on.
        try
        {
            holder.title.setText("Font");
            holder.title.setTypeface((Typeface) fonts.get(position));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Both states are set because a reused holder may still carry the selection from another
        // row.
        if (position == selectedPosition)
        {
            holder.container.setSelected(true);
        }
        else
        {
            holder.container.setSelected(false);
        }

        holder.a.setOnClickListener(new FontClickListener(this, position, holder));
    }

    @Override
    public void a(fa holder, int position)
    {
        bindFont((FontViewHolder)holder, position);
    }

    @Override
    public fa b(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }
}

/*
 * RecyclerView adapter that shows each Typeface in fonts as the word "Font" drawn in that face,
 * highlighting the row at selectedPosition. The first entry starts selected. FontClickListener
 * reports taps through listener and updates selectedPosition, so that field is state shared by
 * both classes.
 */
package world.media.pip.camera.text;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import world.media.pip.camera.R;
import world.media.pip.camera.listener.FontSelectionCallback;

public class FontAdapter extends RecyclerView.Adapter
{
    public FontSelectionCallback listener;
    int selectedPosition = 0;

    List fonts;
    Context activity;

    public FontAdapter(Context activity, ArrayList lst, FontSelectionCallback listener)
    {

        this.fonts = lst;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return fonts.size();
    }

    /**
     * onCreateViewHolder delegates here.
     */
    public FontViewHolder createFontViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false so the layout params apply while RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font1, parent, false);

        return new FontViewHolder(this, itemView);
    }

    public void bindFont(@NonNull FontViewHolder holder, int position)
    {

        // If an element is not a Typeface, the cast throws; the error is printed and the row keeps
        // its text in the previous face.
        try
        {
            holder.title.setText("Font");
            holder.title.setTypeface((Typeface) fonts.get(position));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Set on every bind because a recycled holder may still carry another row's highlight.
        if (position == selectedPosition)
        {
            holder.container.setSelected(true);
        }
        else
        {
            holder.container.setSelected(false);
        }

        // Captures the bind-time position and holder; the holder's current adapter position is
        // read later when the highlight moves.
        holder.itemView.setOnClickListener(new FontClickListener(this, position, holder));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindFont((FontViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFontViewHolder(parent, viewType);
    }
}

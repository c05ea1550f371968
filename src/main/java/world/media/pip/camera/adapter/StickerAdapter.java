/*
 * Supplies sticker cells whose images are drawable resource ids taken from the list given to the
 * constructor. Each cell inflates raw_sticker once and reuses its holder afterwards.
 */
package world.media.pip.camera.adapter;

import android.content.Context;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import world.media.pip.camera.R;

public class StickerAdapter extends BaseAdapter {
    ArrayList stickers = new ArrayList();
    Activity activity;

    public StickerAdapter(Activity activity, ArrayList lstImg) {
        this.activity = activity;
        // The caller's list is kept by reference, not copied, so changes to it appear once the
        // adapter view redraws.
        this.stickers = lstImg;
    }

    @Override
    public int getCount() {
        return this.stickers.size();
    }

    @Override
    public Object getItem(int i) {
        return this.stickers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int item_position, View view, ViewGroup viewGroup) {
        StickerViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {

            view = inflater.inflate(R.layout.raw_sticker, null);
            holder = new StickerViewHolder(this);
            holder.imageView = (ImageView) view.findViewById(R.id.img_sticker);
            view.setTag(holder);
        } else {
            holder = (StickerViewHolder) view.getTag();
        }
        // Each element must be an Integer resource id, or the cast throws. The image is set on
        // every bind because a recycled view still shows an earlier item.
        holder.imageView.setImageResource((Integer) this.stickers.get(item_position));
        System.gc();
        return view;
    }
}

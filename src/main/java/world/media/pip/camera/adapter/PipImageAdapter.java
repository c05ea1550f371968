/*
 * Supplies thumbnail cells, one ImageItem per cell, from its own copy of the supplied list. Each
 * cell is one third of the screen wide, and the shared ImageLoader fills it with caching. Each
 * bound cell gets a PipImageClickListener for its position. setImages swaps the contents and asks
 * the view to redraw.
 */
package world.media.pip.camera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import world.media.pip.camera.R;
import world.media.pip.camera.model.ImageItem;

public class PipImageAdapter extends BaseAdapter {
    public Context context;
    int itemWidth;
    ImageLoader loader;
    private LayoutInflater inflater;
    /**
     * Created here so the constructor and setImages can fill it with addAll without a null check.
     */
    ArrayList images = new ArrayList();
    DisplayImageOptions options;

    public PipImageAdapter(Context c, ArrayList lstImg, ImageLoader uil) {

        this.inflater = LayoutInflater.from(c);
        this.images.addAll(lstImg);

        this.context = c;
        // A 720-pixel-wide screen gives 240; integer division drops any remainder.
        this.itemWidth = this.context.getResources().getDisplayMetrics().widthPixels / 3;
        // Shows back_img while loading or for an empty path, and caches in memory and on disk.
        // Images are decoded at a power-of-two downscale in RGB_565 (2 bytes per pixel), with a
        // 100 ms wait before each load.
        this.options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).showImageForEmptyUri(R.drawable.back_img).cacheInMemory(true).showImageOnLoading(R.drawable.back_img).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();
        this.loader = uil;
    }

    public void setImages(ArrayList list) {
        this.images.clear();
        this.images.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object getItem(int i) {
        return this.images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int item_position, View view, ViewGroup viewGroup)
    {
        PipViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.pip_img_raw, null);
            // Height is width plus 70 pixels, e.g. 240 x 310 for the 720-pixel screen above.
            view.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, this.itemWidth + 70));
            holder = new PipViewHolder(this);
            holder.imageView = (ImageView) view.findViewById(R.id.ivpip_tiny);
            view.setTag(holder);
        } else {
            holder = (PipViewHolder) view.getTag();
        }
        holder.imageView.setAdjustViewBounds(true);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Runs on every bind, so a recycled cell is pointed at its new item's path; each element
        // must be an ImageItem.
        this.loader.displayImage(((ImageItem) this.images.get(item_position)).path, holder.imageView, this.options);
        view.setOnClickListener(new PipImageClickListener(this, item_position));

        return view;
    }
}

/*
 * Feeds a list of image file paths to a list view on the creation screen. Each row shows the file
 * name and a centre-cropped Glide thumbnail. Tapping the thumbnail opens the share screen for that
 * path. Rows are recycled through a GalleryViewHolder kept in the view tag.
 */
package world.media.pip.camera.Activity;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import world.media.pip.camera.R;

public class GalleryAdapter extends BaseAdapter {
    final Creation_Activity creationActivity;
    SparseBooleanArray selected;
    ArrayList paths;
    private Activity activity;
    private LayoutInflater inflater = null;

    public GalleryAdapter(Creation_Activity creationActivity,Activity host, ArrayList filePath) {
        this.creationActivity = creationActivity;
        activity = host;
        paths = filePath;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selected = new SparseBooleanArray(paths.size());
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path, so callers must index paths to get the file.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GalleryViewHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_gallary, viewGroup, false);
            mHolder = new GalleryViewHolder(this);
            mHolder.icon = (ImageView) view.findViewById(R.id.imgIcon);

            mHolder.label = (TextView) view.findViewById(R.id.lltxt);
            view.setTag(mHolder);
        } else {
            mHolder = (GalleryViewHolder) view.getTag();
        }
        // Marks the label as selected, which a marquee TextView needs before it scrolls long
        // names.
        mHolder.label.setSelected(true);
        mHolder.label.setText(new File((String) paths.get(position)).getName());
        com.bumptech.glide.Glide.with(activity).load((String) paths.get(position)).centerCrop().into(mHolder.icon);
        // A new listener is attached on every bind, so a recycled row opens the path of its
        // current position.
        mHolder.icon.setOnClickListener(new GalleryItemClickListener(this, position));
        System.gc();
        return view;
    }
}

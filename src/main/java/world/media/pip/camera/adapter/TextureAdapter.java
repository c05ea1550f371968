/*
 * Lists texture images stored in the app's assets; each list element is an asset path decoded into
 * a bitmap every time a row is bound.
 */
package world.media.pip.camera.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import world.media.pip.camera.R;

public class TextureAdapter extends BaseAdapter {


    Context context;
    ArrayList textures;

    public TextureAdapter(ArrayList textures, Context c) {
        this.textures = textures;
        this.context = c;
    }

    @Override
    public int getCount() {
        return this.textures.size();
    }

    @Override
    public Object getItem(int i) {
        return this.textures.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is never stored in the tag, so the ImageView is looked up again on every
        // call, for new and recycled views alike.
        TextureViewHolder holder = new TextureViewHolder(this);
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.texture_item, null);
        }
        holder.imageView = (ImageView) view.findViewById(R.id.cvTextureItem);
        // try-with-resources closes the stream even if decoding fails. If opening fails, the error
        // is printed and the view keeps whatever image it had.
        try (InputStream in = this.context.getAssets().open((String) this.textures.get(i))) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}

/*
 * Builds the rows of the exit screen's list from ItemStore entries. Each row shows a Glide-loaded
 * image, a title and a card coloured by whether its position is even or odd. Row views are
 * recycled through a view holder kept in the view's tag. The holder in use is also written to the
 * exit activity's helper field, which each getView call overwrites.
 */
package world.media.pip.camera.Activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import world.media.pip.camera.R;
import world.media.pip.camera.Util.ItemStore;

class ExitCardAdapter extends ArrayAdapter {
    ArrayList items = new ArrayList();

    int layoutId;

    Context context;

    final Activity_Exit exit;

    public ExitCardAdapter(Activity_Exit exit, Context context, int layoutResourceId, ArrayList data) {
        super(context, layoutResourceId, data);
        this.exit = exit;
        layoutId = layoutResourceId;
        this.context = context;
        items = data;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated without being attached to the parent, and its child views are
        // looked up once and cached in the tag. A recycled row reuses that cached holder.
        if (view == null) {
            view = ((Activity) context).getLayoutInflater().inflate(layoutId, viewGroup, false);
            exit.helper = new ExitViewHolder();
            exit.helper.icon = (ImageView) view.findViewById(R.id.exit_page_appicon);
            exit.helper.name = (TextView) view.findViewById(R.id.exit_page_appname);
            exit.helper.card = (CardView) view.findViewById(R.id.exit_card_view1);

            view.setTag(exit.helper);
        } else {
            exit.helper = (ExitViewHolder) view.getTag();

        }
        // Pulses the icon by scaling it between full size and 90% around its centre, taking 600 ms
        // each way and reversing forever.
        Animation myFadeInAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        exit.helper.icon.startAnimation(myFadeInAnimation);
        myFadeInAnimation.setDuration(600);
        myFadeInAnimation.setInterpolator(new LinearInterpolator());
        myFadeInAnimation.setRepeatCount(Animation.INFINITE);
        myFadeInAnimation.setRepeatMode(Animation.REVERSE);

        // Items are cast to ItemStore, so the list must hold only that type.
        ItemStore item = (ItemStore) items.get(position);
        // The subtitle, not the title, is what gets passed with the icon view to Glide.
        com.bumptech.glide.Glide.with(exit.getApplicationContext()).load(item.getSubtitle()).into(exit.helper.icon);
        exit.helper.name.setText(item.getTitle());
        exit.helper.name.setTextSize(18);

        // Positions are never negative, so the two branches cover every row. Each sets its text
        // colour, since a recycled row keeps the one it had.
        if (position % 2 == 0) {
            exit.helper.card.setCardBackgroundColor(exit.getResources().getColor(R.color.exit_yes_color));
            exit.helper.name.setTextColor(exit.getResources().getColor(R.color.exit_yes_txt_color));
        } else if (position % 2 == 1) {
            exit.helper.card.setCardBackgroundColor(exit.getResources().getColor(R.color.exit_no_color));
            exit.helper.name.setTextColor(exit.getResources().getColor(R.color.exit_no_txt_color));
        }
        return view;
    }
}

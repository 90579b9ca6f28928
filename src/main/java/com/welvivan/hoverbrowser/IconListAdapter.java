/*
 * Shows a list of text labels, each paired with a fixed icon chosen by its position. getView
 * reuses the recycled row or inflates one from the given layout. It then sets the title from the
 * item and the icon from iconIds at the same index.
 */
package com.welvivan.hoverbrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class IconListAdapter extends ArrayAdapter {

    private Context context;
    private ArrayList items;
    private int layoutResourceId;
    /**
     * Icons are matched to items by index, so position 0 takes the first drawable. The array holds
     * 11 icons, so the items must stay in this order and number at most 11; position 11 or higher
     * would throw ArrayIndexOutOfBoundsException.
     */
    private final Integer[] iconIds = {R.drawable.ic_action_forward,
                                       R.drawable.ic_action_location_web_site,
                                       R.drawable.ic_launcher,
                                       R.drawable.ic_action_action_settings,
                                       R.drawable.ic_action_star,
                                        R.drawable.ic_action_bookmark,
                                        R.drawable.ic_action_bookmarks,
                                        R.drawable.ic_action_social_share,
                                        R.drawable.ic_action_hardware_dock,
                                        R.drawable.ic_action_images_crop,
                                        R.drawable.ic_action_very_basic_print_icon
                                        };

    public IconListAdapter(Context context, int layoutResourceId, ArrayList items){
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResourceId = layoutResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View row = convertView;

        if (row == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so it is not attached to the list at this point.
            row = inflater.inflate(layoutResourceId, null);

        }

        // Each item is cast to CharSequence, so every non-null entry must be text. A null entry
        // leaves the row as it was inflated or recycled.
        if (items.get(position) != null) {
            TextView title = (TextView) row.findViewById(R.id.txtTitle);
            ImageView icon = (ImageView) row.findViewById(R.id.imgIcon);

            title.setText((CharSequence) (items.get(position)));

            icon.setImageDrawable(context.getResources().getDrawable(iconIds[position]));
        }

        return row;

    }
}

/*
 * Feeds a grid one ImageView per drawable id in a fixed array. getView reuses a recycled ImageView
 * when one is passed in, so each cell only swaps its image resource.
 */
package activities.com.theme.Adaptar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One cell a drawable id, showing that icon.
 */
public class IconsAdapter extends BaseAdapter {

    private final Context context;
    private final int[] icons;

    public IconsAdapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        // The drawable id doubles as the item id, so an array holding the same id twice gives two
        // items with equal ids.
        return icons[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = convertView != null ? (ImageView) convertView : new ImageView(context);
        icon.setImageResource(icons[position]);
        return icon;
    }
}

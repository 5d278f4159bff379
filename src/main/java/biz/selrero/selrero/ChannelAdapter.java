package biz.selrero.selrero;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * The row every channel tab shows: logo images[position] beside titles[position]. The tabs pair
 * the two arrays by position, so they must be in the same order.
 */
class ChannelAdapter extends ArrayAdapter<String> {
    private final int[] images;

    ChannelAdapter(Context context, String[] titles, int[] images) {
        super(context, R.layout.channel_row, R.id.rowTitle, titles);
        this.images = images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((ImageView) row.findViewById(R.id.rowLogo)).setImageResource(images[position]);
        return row;
    }
}

package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the SportsChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class SportsChannelsAdapter extends ChannelAdapter {
    SportsChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

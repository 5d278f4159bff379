package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the NewsChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class NewsChannelsAdapter extends ChannelAdapter {
    NewsChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

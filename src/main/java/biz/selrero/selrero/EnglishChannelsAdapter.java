package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the EnglishChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class EnglishChannelsAdapter extends ChannelAdapter {
    EnglishChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

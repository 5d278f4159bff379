package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the EnglishNewsChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class EnglishNewsChannelsAdapter extends ChannelAdapter {
    EnglishNewsChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the HindiChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class HindiChannelsAdapter extends ChannelAdapter {
    HindiChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

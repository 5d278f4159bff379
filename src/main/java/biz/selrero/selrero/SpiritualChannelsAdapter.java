package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the SpiritualChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class SpiritualChannelsAdapter extends ChannelAdapter {
    SpiritualChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

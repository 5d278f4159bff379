package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the TamilChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class TamilChannelsAdapter extends ChannelAdapter {
    TamilChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

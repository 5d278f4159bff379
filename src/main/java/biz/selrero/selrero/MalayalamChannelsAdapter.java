package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the MalayalamChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class MalayalamChannelsAdapter extends ChannelAdapter {
    MalayalamChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the MusicChannels tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class MusicChannelsAdapter extends ChannelAdapter {
    MusicChannelsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

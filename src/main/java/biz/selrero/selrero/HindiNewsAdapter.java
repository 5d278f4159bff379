package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the HindiNews tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class HindiNewsAdapter extends ChannelAdapter {
    HindiNewsAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the Arabic tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class ArabicAdapter extends ChannelAdapter {
    ArabicAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

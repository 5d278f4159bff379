package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the Telugu tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class TeluguAdapter extends ChannelAdapter {
    TeluguAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

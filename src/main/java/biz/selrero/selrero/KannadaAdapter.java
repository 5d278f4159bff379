package biz.selrero.selrero;

import android.content.Context;

/**
 * Rows of the Kannada tab. The stream addresses stay with the fragment, which plays them on a tap.
 */
class KannadaAdapter extends ChannelAdapter {
    KannadaAdapter(Context context, String[] titles, int[] images, String[] urls) {
        super(context, titles, images);
    }
}

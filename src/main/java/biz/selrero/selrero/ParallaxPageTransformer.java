package biz.selrero.selrero;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Off-screen pages get full opacity back so they look normal when swiped in. Visible pages
        // are left as they are.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(1);

        } else if (position <= 1) { // [-1,1]
            // Visible pages are left unchanged

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(1);

        }
    }
}

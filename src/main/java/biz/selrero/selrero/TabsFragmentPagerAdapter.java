/*
 * Supplies the tab pager with fifteen pages, mapping each index to a new fragment instance and an
 * uppercase tab title. getItem, getCount and getPageTitle must agree on the index order, so adding
 * or moving a page means changing all three together.
 */
package biz.selrero.selrero;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Because this extends the state-saving pager adapter, pages far from the current one are
 * destroyed and getItem is called again, so each call must build a fresh fragment.
 */
class TabsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public  TabsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Indices 0 to 14 each create a new fragment; any other index leaves fragment null.
     */
    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        if(index == 0) {
            fragment = new InfoAndAbout();
        }
        if(index == 1 ) {
            fragment = new Facebook();
        }
        if (index == 2) {
            fragment = new MalayalamChannels();
        }
        if(index == 3 ){
            fragment = new NewsChannels();
        }
        if(index == 4 ){
            fragment = new TamilChannels();
        }
        if(index == 5 ){
            fragment = new HindiChannels();
        }
        if(index == 6 ){
            fragment = new HindiNews();
        }
        if(index == 7 ){
            fragment = new Telugu();
        }
        if(index == 8 ){
            fragment = new Kannada();
        }
         if(index == 9 ){
            fragment = new Arabic();
         }
        if(index == 10 ){
            fragment = new EnglishChannels();
         }
        if(index == 11 ){
            fragment = new MusicChannels();
        }
        if(index == 12 ){
            fragment = new EnglishNewsChannels();
        }
        if(index == 13 ){
            fragment = new SportsChannels();
        }
        if(index == 14 ){
            fragment = new SpiritualChannels();
        }
        return fragment;
    }

    /**
     * Must equal the number of indices handled in getItem; a larger count would request a null
     * page.
     */
    @Override
    public int getCount() {
        return 15;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index 3 creates NewsChannels but is titled "Malayalam News"; positions beyond 14 fall
        // back to the superclass title.
        return position == 0 ? "Info And About".toUpperCase()
                : position == 1 ? "Facebook Page".toUpperCase()
                : position == 2 ? "Malayalam".toUpperCase()
                : position == 3 ? "Malayalam News".toUpperCase()
                : position == 4 ? "Tamil".toUpperCase()
                : position == 5 ? "Hindi".toUpperCase()
                : position == 6 ? "Hindi News".toUpperCase()
                : position == 7 ? "Telugu".toUpperCase()
                : position == 8 ? "Kannada".toUpperCase()
                : position == 9 ? "Arabic".toUpperCase()
                : position == 10 ? "English".toUpperCase()
                : position == 11 ? "Music".toUpperCase()
                : position == 12 ? "English News".toUpperCase()
                : position == 13 ? "Sports".toUpperCase()
                : position == 14 ? "Spiritual".toUpperCase()
                : super.getPageTitle(position);
    }
}

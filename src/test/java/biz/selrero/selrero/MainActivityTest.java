/*
 * Checks MainActivity's pager end to end: the fifteen tab titles, the parallax transformer, the
 * info tab's texts and images, the Facebook web view, and on each channel tab that rows, logos,
 * titles and stream addresses line up by position. page is shared with ChannelTapTest: it shows a
 * tab and returns its fragment, whose view the callers then read. Reflection reaches private
 * state: the pager's transformer field and each channel fragment's logo and address arrays.
 */
package biz.selrero.selrero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Shows tab position in the started app's pager and returns the fragment on it. */
    static Fragment page(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // false skips the smooth scroll so the tab is shown at once; idling the looper lets the
        // fragment's view be created before it is read.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The callers read getView from the returned fragment, so it must be the one the pager
        // already shows.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void startsOnInfoTabWithAllFifteenTitlesAndTheTransformer() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);

        StringBuilder titles = new StringBuilder();
        // Each title is followed by '|', so the expected string ends with one too.
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            titles.append(pager.getAdapter().getPageTitle(position)).append('|');
        }
        assertEquals("INFO AND ABOUT|FACEBOOK PAGE|MALAYALAM|MALAYALAM NEWS|TAMIL|HINDI|HINDI NEWS|TELUGU|KANNADA"
                + "|ARABIC|ENGLISH|MUSIC|ENGLISH NEWS|SPORTS|SPIRITUAL|", titles.toString());
        // The transformer is private in ViewPager and read through reflection by its field name.
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        assertTrue(transformer.get(pager) instanceof ParallaxPageTransformer);

        // Checked before any page call, so it is the pager's own starting tab.
        assertEquals(0, pager.getCurrentItem());
        Fragment first = page(activity, 0);
        assertTrue(first instanceof InfoAndAbout);
        View info = first.getView();
        assertEquals(activity.getString(R.string.app_name), ((TextView) info.findViewById(R.id.textView)).getText().toString());
        assertEquals(activity.getString(R.string.about_player), ((TextView) info.findViewById(R.id.textView4)).getText().toString());
        assertNotNull(((ImageView) info.findViewById(R.id.imageView4)).getDrawable());
        assertNotNull(((ImageView) info.findViewById(R.id.imageView5)).getDrawable());
    }

    @Test
    public void facebookTabLoadsThePageInItsWebView() {
        FragmentActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView web = (WebView) page(activity, 1).getView().findViewById(R.id.webView);

        assertEquals(activity.getString(R.string.facebook_page), shadowOf(web).getLastLoadedUrl());
        // A client must be set so followed links stay in the view.
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    @Test
    public void everyChannelTabListsEachLogoWithItsOwnTitleAndStream() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int position = 2; position < 15; position++) {
            Fragment fragment = page(activity, position);
            ListView list = fragment.getView().findViewById(R.id.listView);
            ListAdapter adapter = list.getAdapter();
            // Images is looked up by exact name on the fragment's own class; the address array is
            // any field ending in "url", ignoring case, and the last match wins; with no match
            // urls stays null and the length check fails.
            int[] images = (int[]) field(fragment, "Images").get(fragment);
            String[] urls = null;
            for (Field f : fragment.getClass().getDeclaredFields()) {
                if (f.getName().toLowerCase().endsWith("url")) {
                    f.setAccessible(true);
                    urls = (String[]) f.get(fragment);
                }
            }
            String tab = fragment.getClass().getSimpleName();
            // Adapter rows, logos and addresses must all have the same count.
            assertEquals(tab, images.length, adapter.getCount());
            assertEquals(tab, images.length, urls.length);

            Set<String> titles = new HashSet<>();
            for (int row = 0; row < images.length; row++) {
                View view = adapter.getView(row, null, list);
                String title = ((TextView) view.findViewById(R.id.rowTitle)).getText().toString();
                titles.add(title);
                // The row's text equals the adapter item, so rowTitle is the view the ArrayAdapter
                // fills.
                assertEquals(adapter.getItem(row), title);
                ImageView logo = view.findViewById(R.id.rowLogo);
                // The shown drawable must come from the same resource as images[row].
                assertEquals(tab + " " + row, images[row], shadowOf(logo.getDrawable()).getCreatedFromResId());
                // A stream's placeholder address is named after its row's logo.
                String logoName = activity.getResources().getResourceEntryName(images[row]);
                assertTrue(tab + " " + urls[row], urls[row].matches("http://example\\.com/live/" + logoName + "(-\\d)?\\.m3u8"));
            }
            // The set size equal to the row count means no title repeats within a tab.
            assertEquals(tab, images.length, titles.size());
        }
    }

    private static Field field(Object owner, String name) throws Exception {
        // getDeclaredField only searches the fragment's own class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

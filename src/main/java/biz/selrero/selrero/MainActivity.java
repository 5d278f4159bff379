package biz.selrero.selrero;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * Start screen: the fifteen tabs of TabsFragmentPagerAdapter in one pager, titled by its strip.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new TabsFragmentPagerAdapter(getSupportFragmentManager()));
        pager.setPageTransformer(true, new ParallaxPageTransformer());
    }
}

/*
 * Presents a list of news channels and plays a tapped one in an external video player.
 * onCreateView loads titles and stream addresses from resources and builds
 * EnglishNewsChannelsAdapter from them plus the Images ids. The click listener checks two player
 * packages via appInstalledOrNot, preferring the first. It launches the installed one with the
 * row's URL and an HLS MIME type. If neither is installed, it shows a dialog whose button opens
 * the store listing.
 */
package biz.selrero.selrero;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class EnglishNewsChannels extends Fragment {

    ListView listView;

    /**
     * Key for an extra set to the byte 2 on every launch intent.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    /**
     * Set in onCreateView. The URL array is read by the clicked position, so it must follow the
     * same order as the title array.
     */
    String strChannelsTitle[], strChannelsURL[];



    /**
     * Drawable ids for the rows, given to the adapter alongside the title and URL arrays.
     */
    int[] Images = {

            R.drawable.al_jazeera_english,
            R.drawable.al_jazeera_america,
            R.drawable.sky_uk_news_international,
            R.drawable.cnn_international_us,
            R.drawable.bbc_news,
            R.drawable.bbc_world_news,
            R.drawable.channel_newsasia,

            R.drawable.ndtv_24x7,
            R.drawable.ndtv_profit,
            R.drawable.rt_english,
            R.drawable.cctv_news_english,
            R.drawable.deutsche_welle_tv_europe,
            R.drawable.france24_english,
            R.drawable.bloomberg_tv_us,
            R.drawable.cnn_ibn_tv


    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_english_news_channels, container, false);


        // Both arrays are reloaded whenever the view is created.
        Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.EnglishNewsChannelsName);
        strChannelsURL = res.getStringArray(R.array.EnglishNewsChannelsURL);

        listView = rootView.findViewById(R.id.listView);

        EnglishNewsChannelsAdapter adapter = new EnglishNewsChannelsAdapter(getActivity(),strChannelsTitle,Images,strChannelsURL);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each tap checks both packages again, so installs or removals made while the list
                // is open take effect on the next tap.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");

                // Priority goes to the first package; the second is tried only if the first is
                // absent.
                if(mxplayer)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();
                    try {

                        // May return null if the package has no launchable activity. The check
                        // then skips the launch with no feedback.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if(myIntent!=null){

                            // Swaps the launcher component for a fixed player activity, so
                            // playback opens directly.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad","com.mxtech.videoplayer.ad.ActivityScreen"));

                            // Example: tapping the fifth row (position 4) plays strChannelsURL[4].
                            // The position must be less than the URL array's length.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[position]),"application/x-mpegURL");


                            myIntent.putExtra("secure_uri",true);
                            // Stored as a byte because of the cast, not as an int.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);

                            getActivity().startActivity(myIntent);
                        }

                    }
                    catch(ActivityNotFoundException e) {


                        // Shown if the fixed activity cannot be resolved. The text is the same in
                        // both branches.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();

                    }

                }

                else if (mxplayerpro)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();

                    try {

                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if(myIntent!=null){

                            // This package's activity class name does not start with the package's
                            // own name.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.pro","com.mxtech.videoplayer.ActivityScreen"));

                            myIntent.setDataAndType(Uri.parse(strChannelsURL[position]),"application/x-mpegURL");

                            myIntent.putExtra("secure_uri",true);
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);


                            getActivity().startActivity(myIntent);
                        }
                    }
                    catch(ActivityNotFoundException e)

                    {
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }

                }
                else
                {
                    // Only when neither package is installed; no playback happens for this tap.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                // Uses the store app's market: scheme first. Without a handler,
                                // the catch opens the equivalent web listing.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                                startActivity(intent);
                            }
                            catch (android.content.ActivityNotFoundException anfe) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad"));
                                startActivity(intent);
                            }
                        }
                    });
                    newDialog.setIcon(R.drawable.ic_launcher);
                    newDialog.show();

                }
            }
        });



        return rootView;
    }
    /**
     * Returns true unless getPackageInfo throws NameNotFoundException; the info it returns is
     * ignored. It uses getActivity(), so it must run while the fragment is attached.
     */
    private boolean appInstalledOrNot(String packageName)
    {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }
}

/*
 * Displays a channel list and, on a tap, opens the row's stream in an external video player.
 * onCreateView fills the title and URL arrays from resources and builds HindiChannelsAdapter from
 * them and the Images ids. The click listener picks a player package via appInstalledOrNot, trying
 * the first package before the second. It sends the row's URL as an HLS stream. When neither
 * player is installed, a dialog offers to open the store listing.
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

public class HindiChannels extends Fragment {
    ListView listView;

    /**
     * Name of an extra set to the byte 2 in each launch intent.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    /**
     * Filled in onCreateView. The listener indexes strChannelsURL by row position, so it must
     * match the title order one for one.
     */
    String strChannelsTitle[], strChannelsURL[];

    /**
     * Drawable ids passed to the adapter. Some ids are listed twice, so two rows can show one
     * image.
     */
    int[] Images = {
            R.drawable.zee_cinema_asia,
            R.drawable.star_plus_in,
            R.drawable.utv_movies_international,

            R.drawable.zee_action,
            R.drawable.zee_premier,
            R.drawable.zee_classic_in,
            R.drawable.life_ok_in,
            R.drawable.zee_smile,
            R.drawable.rishtey_uk,
            R.drawable.colors_in,

            R.drawable.colors_in,
            R.drawable.enterr_10,
            R.drawable.explore_tv,
            R.drawable.lamhe_tv_in,
            R.drawable.sony_sab_tv_asia,

            R.drawable.sony_sab_tv_asia,
            R.drawable.zee_tv_in,
            R.drawable.star_gold_in,
            R.drawable.zee_etc_bollywood,
            R.drawable.channel_v_in



    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_hindi_channels, container, false);




        // Re-read on every view creation, so a rebuilt view gets fresh arrays.
        Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.HindChannelsName);
        strChannelsURL = res.getStringArray(R.array.HindChannelsURL);



        listView = rootView.findViewById(R.id.listView);

        HindiChannelsAdapter adapter = new HindiChannelsAdapter(getActivity(),strChannelsTitle,Images,strChannelsURL);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both checks run per tap, so a newly installed player is used on the next tap.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");

                // If both packages are present, the first is always chosen.
                if(mxplayer)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();
                    try {

                        // A null result leaves the tap with no launch and no message.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if(myIntent!=null){

                            // Points the intent at one fixed activity rather than the app's normal
                            // start screen.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad","com.mxtech.videoplayer.ad.ActivityScreen"));

                            // Example: position 3 sends strChannelsURL[3] typed as an HLS
                            // playlist. The position must stay below strChannelsURL.length.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[position]),"application/x-mpegURL");


                            myIntent.putExtra("secure_uri",true);
                            // The cast makes this a byte extra.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);

                            getActivity().startActivity(myIntent);
                        }

                    }
                    catch(ActivityNotFoundException e) {


                        // Displayed when the named activity can't be resolved. The same text is
                        // used for either package.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();

                    }

                }

                else if (mxplayerpro)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();

                    try {

                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if(myIntent!=null){

                            // The activity class given here is not under the package's own name
                            // prefix.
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
                    // Runs only when neither player package is installed.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                // The market: link is tried first. If nothing handles it, the
                                // catch opens the web listing for the same app.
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
         * true when getPackageInfo succeeds, false on NameNotFoundException; the returned info is
         * unused. It requires an attached fragment because of getActivity().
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

/*
 * Lists channels from string-array resources and, on a tap, sends the chosen stream address to an
 * external video player. onCreateView fills the title and URL arrays and hands them, with the
 * Images ids, to EnglishChannelsAdapter. The click listener checks two player packages through
 * appInstalledOrNot, in a fixed order of preference. It launches the first one found with that
 * row's URL, or shows a dialog leading to the store listing when neither is installed.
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

public class EnglishChannels extends Fragment {

    ListView listView;

    /**
     * Extra key put on each playback intent; the value is always the byte 2.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    /**
     * Filled in onCreateView. strChannelsURL is indexed by the clicked position, so it must list
     * streams in the same order as the titles.
     */
    String strChannelsTitle[], strChannelsURL[];

    /**
     * Drawable ids given to the adapter. Several ids repeat, so neighbouring rows can share an
     * image.
     */
    int[] Images = {
            R.drawable.nat_geo_us,
            R.drawable.nat_geo_us,
            R.drawable.nat_geo_wild_us,
            R.drawable.nat_geo_wild_us,

            R.drawable.mgm_channel_us,
            R.drawable.mgm_channel_us,
            R.drawable.mtv_us,
            R.drawable.mtv_us,

            R.drawable.dubai_one,
            R.drawable.travel_channel_us,
            R.drawable.warner_channel_in,
            R.drawable.star_world_asia_hd,
            R.drawable.cine_star_hr_premiere
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_english_channels, container, false);


        // The arrays are read anew on every view creation.
        Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.EnglishChannels);
        strChannelsURL = res.getStringArray(R.array.EnglishChannelsURL);

        listView = rootView.findViewById(R.id.listView);

        EnglishChannelsAdapter adapter = new EnglishChannelsAdapter(getActivity(),strChannelsTitle,Images,strChannelsURL);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both lookups run on every tap, so a player installed after the list opened is
                // found on the next tap.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");

                // When both packages are installed, the first always wins.
                if(mxplayer)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();
                    try {

                        // A null result means no launch intent exists for the package. Nothing is
                        // started then, and no toast appears.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if(myIntent!=null){

                            // Replaces the launcher's component so the intent targets one fixed
                            // activity of the player.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad","com.mxtech.videoplayer.ad.ActivityScreen"));

                            // Example: position 0 sends strChannelsURL[0] with the HLS playlist
                            // MIME type. The position must be within the URL array.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[position]),"application/x-mpegURL");


                            myIntent.putExtra("secure_uri",true);
                            // The byte cast makes the player receive a byte extra, not an int.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);

                            getActivity().startActivity(myIntent);
                        }

                    }
                    catch(ActivityNotFoundException e) {


                        // Shown when the named activity can't be found. Both branches use the same
                        // text.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();

                    }

                }

                else if (mxplayerpro)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();

                    try {

                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if(myIntent!=null){

                            // The activity class for this package does not share the package's own
                            // name prefix.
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
                    // Only reached when neither player package is installed.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                // The market: URI is tried first. Without a handler, the catch
                                // opens the web listing instead.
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
     * Only the presence of NameNotFoundException matters: no exception yields true, the exception
     * yields false. It needs an attached fragment because it calls getActivity().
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

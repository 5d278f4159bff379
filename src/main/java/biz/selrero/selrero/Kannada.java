/*
 * Builds a channel list from two position-aligned string arrays and a fixed logo array. On a tap
 * it sends the row's stream address to an external player package. Only the ad-suffixed package is
 * checked, with no second package to fall back on. When that package is absent, a dialog titled
 * LiveTVMX offers its store listing, first through a market: link and then through the web page.
 * appInstalledOrNot calls getActivity(), so taps must arrive while the fragment is attached.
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

public class Kannada extends Fragment {
    ListView listView;
    String[] strChannelsTitle;
    String[] strChannelsURL;
    /**
     * Logos by row position: rows 0 and 1 both show sun_udaya_tv, and rows 4 and 5 both show
     * etv_kannada, so each pair shows one image for two URLs.
     */
    int[] Images ={
            R.drawable.sun_udaya_tv,
            R.drawable.sun_udaya_tv,
            R.drawable.suvarna_news_24x7_in,
            R.drawable.raj_music_karnataka,
            R.drawable.etv_kannada,
            R.drawable.etv_kannada,
            R.drawable.news_9_in,
    };
    /**
     * Key for the byte 2 extra added to every player launch.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kannada, container, false);
        Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.KannadaChannel);
        // Needs an entry at every position the list can show, because onItemClick reads
        // strChannelsURL[i] directly.
        strChannelsURL =res.getStringArray(R.array.KannadaURL);
        listView = rootView.findViewById(R.id.listView);
        KannadaAdapter adapter = new KannadaAdapter(getActivity(), strChannelsTitle, Images, strChannelsURL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A fresh package-manager lookup on each tap, so installing or removing the player
                // takes effect on the next tap without recreating the view.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                if (mxplayer)
                {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        // Null when the package exposes no launcher activity; the block is then
                        // skipped, and the tap has no visible effect.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if (myIntent != null) {
                            // Swapping the component targets the playback screen while keeping the
                            // launch intent's action, category and flags.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad","com.mxtech.videoplayer.ad.ActivityScreen"));
                            // One call for both values, since setData alone would clear any type
                            // set earlier.
                            myIntent.setDataAndType( Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            // The byte cast picks the byte overload of putExtra instead of the int
                            // one.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    }
                    catch(ActivityNotFoundException e) {
                        // Covers the case where the package is installed but the named activity
                        // cannot be started.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    // Shown only when getPackageInfo threw NameNotFoundException for the
                    // ad-suffixed package.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("LiveTVMX");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Throws ActivityNotFoundException when no app handles market:
                                // links, which moves on to the http page below.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + "com.mxtech.videoplayer.ad")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.mxtech.videoplayer.ad")));
                            }
                        }
                    });
                    newDialog.setIcon(R.drawable.ic_launcher);
                    newDialog.show();
                }

            }
        });

        return  rootView;
    }

    /**
     * Returns true only if getPackageInfo returns without NameNotFoundException; the PackageInfo
     * itself is thrown away. Calls getActivity(), so it needs the fragment attached.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}

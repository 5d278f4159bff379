/*
 * Presents channel rows built from two string-array resources and a fixed logo array, matched by
 * position and given to MusicChannelsAdapter. Tapping a row passes its URL as an HLS playlist to
 * an external player's playback activity. The ad-suffixed package is preferred, and the
 * pro-suffixed package is used when only it is present. With neither installed, an alert offers
 * the store page for the ad-suffixed package. appInstalledOrNot answers both install checks
 * through getActivity(), so taps require an attached fragment.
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

public class MusicChannels extends Fragment {
    /**
     * Assigned in onCreateView together with its adapter and item-click listener.
     */
    ListView listView;
    /**
     * Row titles, kept in the same order as strChannelsURL and Images.
     */
    String[] strChannelsTitle;
    /**
     * Looked up as strChannelsURL[i] on a tap, so it must have an entry at every position the list
     * can show.
     */
    String[] strChannelsURL;
    /**
     * Twelve logos; the trailing numbers count from 1, so the entry marked //5 sits at index 4.
     * Indexes 5 and 6 both use b4u_music_in.
     */
    int[] Images ={

            R.drawable.m_tunes_hd,  //1
            R.drawable.music_india,  //2
            R.drawable.music_xpress,  //3
            R.drawable.sun_music,  //4
            R.drawable.zee_zing_asia, //5
            R.drawable.b4u_music_in,  //6
            R.drawable.b4u_music_in,  //7
            R.drawable.bindass_play_in,
            R.drawable.bindass_in, //9
            R.drawable.kalaignar_isai_aruvi, //10
            R.drawable.channel_ufx,  //11
            R.drawable.peppers_entertainment_tv,
    };
    /**
     * Key for the byte extra with value 2 that both launch branches add.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager places the returned view in container.
        View rootView = inflater.inflate(R.layout.fragment_music_channels, container, false);
        Resources res = getResources();
        strChannelsTitle   =   res.getStringArray(R.array.MusicChannelsName);
        // Read again on every onCreateView, replacing any earlier array.
        strChannelsURL     =   res.getStringArray(R.array.MusicChannelsURL);
        listView = rootView.findViewById(R.id.listView);
        MusicChannelsAdapter adapter = new MusicChannelsAdapter(getActivity(), strChannelsTitle, Images, strChannelsURL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both lookups happen on each tap; the second is consulted only when the first
                // returns false.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        // Null for a package with no launcher activity, in which case the launch
                        // is skipped with no message.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if (myIntent != null) {
                            // Pointing the intent at the playback activity bypasses the player's
                            // main screen, and the launch intent's flags are kept.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // The clicked position i picks the URL; data and type go in together,
                            // because setData alone would clear the type.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            // Cast to byte so putExtra stores a byte, not an int.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Shown when the component cannot be started even though its package is
                        // installed.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }

                } else if (mxplayerpro) {
                    // Same sequence for the pro package, whose activity class name lacks the .ad
                    // segment.
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if (myIntent != null) {
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen"));
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Reached only after both getPackageInfo calls threw NameNotFoundException.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The market: link needs an app that handles it; otherwise
                                // ActivityNotFoundException sends control to the http address.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.mxtech.videoplayer.ad")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.mxtech.videoplayer.ad")));
                            }
                        }
                    });
                    newDialog.setIcon(R.drawable.ic_launcher);
                    newDialog.show();
                }
            }
        });
        // Each recreation of the view builds a new adapter and listener.
        return rootView;

    }

    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        // Every returning path assigns this, so the initial false is never what the caller
        // receives.
        boolean app_installed = false;
        try {
            // The returned PackageInfo is discarded; only whether NameNotFoundException is thrown
            // decides the result.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}

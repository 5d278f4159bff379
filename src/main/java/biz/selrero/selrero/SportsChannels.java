/*
 * Lists sports channels from string-array resources and opens a tapped channel's stream in an
 * external player app. onCreateView inflates the layout, loads channel names and URLs, passes them
 * with the logo array to the adapter, and installs a click listener. Each tap calls
 * appInstalledOrNot for two player packages and launches the first one found with the row's URL.
 * When neither is found, it shows a dialog that links to a store. List position and URL array
 * index are the same number, so the resource arrays must be kept in matching order.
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

public class SportsChannels extends Fragment {

    /**
     * Assigned during onCreateView; it holds the adapter and the tap listener.
     */
    ListView listView;
    /**
     * Filled only in onCreateView and null before that; strChannelsURL is read by the listener on
     * each tap.
     */
    String[] strChannelsTitle;
    String[] strChannelsURL;
    /**
     * Key of the byte extra attached to the player intent in both launch branches.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    /**
     * Twelve distinct logos handed to the adapter alongside the titles and URLs.
     */
    int[] Images = {R.drawable.star_sports_hd1_in, R.drawable.sony_six_in, R.drawable.ten_sports_in,
            R.drawable.ten_cricket_in, R.drawable.mbc_ae_pro_sports_01, R.drawable.mbc_ae_pro_sports_02,
            R.drawable.be_in_sports_1, R.drawable.be_in_sports_2, R.drawable.be_in_sports_3,R.drawable.bein4,R.drawable.eurosport,R.drawable.eurosport2};

    /**
     * The framework needs a public empty constructor to recreate the fragment, so arguments cannot
     * be passed here.
     */
    public SportsChannels() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sports_channels, container, false);

        // Loaded on every view creation; adding a channel means adding its name and URL at the
        // same index of both arrays.
        final Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.SportsChannelsName);
        strChannelsURL = res.getStringArray(R.array.SportsChannelsURL);

        listView = rootView.findViewById(R.id.listView);

        // Titles, logos and URLs are passed together, so their orders must agree.
        SportsChannelsAdapter adapter = new SportsChannelsAdapter(getActivity(), strChannelsTitle, Images, strChannelsURL);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Checked afresh per tap; if both packages exist, the first one is launched.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        // A null launch intent means nothing happens and no feedback is shown.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if (myIntent != null) {
                            // Points the intent at a named activity class inside the package
                            // rather than the launcher entry.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // Index i comes straight from the tapped row, e.g. row 4 opens
                            // strChannelsURL[4]; the MIME type is the HLS playlist type.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]),
                                    "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Covers a component that cannot be resolved in the installed package.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }
                } else if (mxplayerpro) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if (myIntent != null) {
                            // This activity class path lacks the last package segment used in the
                            // first branch.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen"));
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]),
                                    "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Runs only when neither package was found; the button leads to the first
                    // package's store listing.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Throws when no app handles market: links; the catch then opens
                                // the web listing for the same package.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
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

    private boolean appInstalledOrNot(String packageName) {
        // Needs an attached fragment; a lookup failure maps to false.
        PackageManager packageManager = getActivity().getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}

/*
 * Lists spiritual channels from string-array resources and plays a tapped channel's stream in an
 * external player app. onCreateView loads the name and URL arrays, passes them with the logo array
 * to the adapter, and sets a click listener. On each tap the listener checks two player packages
 * through appInstalledOrNot, launches the first installed one with the row's URL, or shows an
 * install dialog when neither is present. The tapped position indexes strChannelsURL directly, so
 * both resource arrays must list channels in the same order.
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

public class SpiritualChannels extends Fragment {

    /**
     * Set in onCreateView; the adapter and click listener are attached to it there.
     */
    ListView listView;
    /**
     * Null until onCreateView loads them; the click listener only reads strChannelsURL, at tap
     * time.
     */
    String[] strChannelsTitle;
    String[] strChannelsURL;
    /**
     * Extra key used on the player intent in both launch branches.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";
    /**
     * Twelve logos passed to the adapter; one drawable appears twice, so two adjacent channels
     * share a logo.
     */
    int[] Images = {R.drawable.al_quran_al_kareem_tv, R.drawable.peace_tv, R.drawable.shalom_tv_in, R.drawable.shalom_tv_in,
            R.drawable.athmeeya_yathra_tv, R.drawable.harvest_tv_in, R.drawable.divine_tv, R.drawable.goodness_tv_in,
            R.drawable.mariantvlogo, R.drawable.powervision, R.drawable.knanayatv, R.drawable.orthodox};

    /**
     * Needed so the framework can re-instantiate the fragment by reflection; any setup belongs in
     * lifecycle methods.
     */
    public SpiritualChannels() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_spiritual_channels, container, false);

        // Names and URLs come from resources on each view creation; a channel added to one array
        // must be added at the same index in the other.
        final Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.SpiritualChannelsName);
        strChannelsURL = res.getStringArray(R.array.SpiritualChannelsURL);

        listView = rootView.findViewById(R.id.listView);

        // The adapter receives titles, logos and URLs together, so their orders must match.
        SpiritualChannelsAdapter adapter = new SpiritualChannelsAdapter(getActivity(), strChannelsTitle, Images, strChannelsURL);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Each tap re-checks both packages; the first package is preferred when both are
                // present.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        // Returns null if the package exposes no launcher activity, in which case
                        // the tap silently does nothing.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if (myIntent != null) {
                            // Replaces the launcher component with a specific activity class in
                            // the player package.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // Uses the tapped row index, e.g. row 0 plays strChannelsURL[0], and
                            // labels the data with the HLS playlist MIME type.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]),
                                    "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Shown when the named activity cannot be found in the installed package.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }
                } else if (mxplayerpro) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if (myIntent != null) {
                            // The pro package's activity class omits the final package segment
                            // used in the first branch.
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
                    // Only shown when neither package was found; OK opens the first package's
                    // store listing.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Without an app that handles the market: scheme this throws, and
                                // the catch falls back to the web listing for the same package.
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
        // Requires an attached fragment; any package the manager cannot find yields false.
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

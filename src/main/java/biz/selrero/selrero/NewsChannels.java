/*
 * Shows a list of news channels read from string-array resources and, when a row is tapped, hands
 * that row's stream URL to an external video player app. onCreateView inflates the layout, loads
 * the name and URL arrays, builds the adapter and installs a click listener. On each tap the
 * listener calls appInstalledOrNot for two player packages and launches the first one found. If
 * neither is found, it offers a store link in a dialog. The list position is used directly as an
 * index into the URL array, so the name and URL resource arrays must stay in the same order.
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

public class NewsChannels extends Fragment {

    /**
     * Assigned in onCreateView each time the view is created; it is not touched elsewhere.
     */
    ListView listView;
    /**
     * Both string arrays stay null until onCreateView first runs, and the click listener reads
     * strChannelsURL, so taps can only happen after they are filled.
     */
    String[] strChannelsTitle;
    String[] strChannelsURL;
    /**
     * Key for the byte extra put on the intent in both launch branches.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    /**
     * Ten logos handed to the adapter with the titles and URLs; a drawable is repeated where two
     * neighbouring channels share one logo.
     */
    int[] Images = {R.drawable.asianet_news, R.drawable.asianet_news, R.drawable.reporter_tv,
            R.drawable.indiavision, R.drawable.indiavision, R.drawable.mathrubhumi_news, R.drawable.tv_new_in,
            R.drawable.kairali_people, R.drawable.kairali_people, R.drawable.manorama_news};

    /**
     * The framework recreates fragments through a public no-argument constructor, for example
     * after rotation, so no state may be passed in here.
     */
    public NewsChannels() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_news_channels, container, false);

        // The arrays are read again on every view creation, so editing the channel list means
        // editing the resource arrays, keeping names and URLs aligned.
        final Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.NewsChannelsName);
        strChannelsURL = res.getStringArray(R.array.NewsChannelsURL);

        listView = rootView.findViewById(R.id.listView);

        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached.
        NewsChannelsAdapter adapter = new NewsChannelsAdapter(getActivity(), strChannelsTitle, Images, strChannelsURL);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Both packages are probed on every tap, so installing or removing a player
                // between taps takes effect at once; if both are installed, the first branch wins.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        // Null when the package has no launcher entry; then this branch does
                        // nothing and shows no message.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if (myIntent != null) {
                            // Overrides the launcher component so the intent goes to that named
                            // activity class inside the package.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // Row position i indexes the URL array directly, e.g. tapping the
                            // third row parses strChannelsURL[2]; the MIME type labels the stream
                            // as an HLS playlist.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]),
                                    "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Raised when the named component cannot be resolved; the user only sees
                        // this toast.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }
                } else if (mxplayerpro) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if (myIntent != null) {
                            // The activity class path here differs from the first branch: it drops
                            // the last package segment.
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
                    // Reached only when neither package was found; the single button sends the
                    // user to the store listing of the first package.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // A market: URI needs a store app to handle it; without one it
                                // throws, and the catch opens the same listing as a web URL.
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

    /**
     * Returns false only when the package manager reports the package missing, and needs the
     * fragment to be attached.
     */
    private boolean appInstalledOrNot(String packageName) {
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

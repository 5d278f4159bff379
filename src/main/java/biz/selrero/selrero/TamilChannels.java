/*
 * Shows a list of Tamil TV channels and, when one is tapped, hands its stream URL to an installed
 * external video player. onCreateView loads parallel title and URL string arrays from resources,
 * gives them and a drawable table to TamilChannelsAdapter, and installs a click listener. The
 * click listener checks two player packages in turn through appInstalledOrNot and sends an
 * explicit intent to the first one found. If neither is found, a dialog offers to open that
 * player's store page instead.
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

public class TamilChannels extends Fragment {
    /**
     * Both arrays are filled from string-array resources in onCreateView and stay null until it
     * runs; the click handler reads strChannelsURL by list position.
     */
    String[] strChannelsTitle,strChannelsURL;
    ListView listView;
    /**
     * Holds 33 drawable IDs, handed to the adapter together with the title and URL arrays.
     */
    int Images[] =  {
            R.drawable.sun_tv_in,
            R.drawable.sun_news_in,
            R.drawable.sun_kondattam_tv,
            R.drawable.raj_tv,
            R.drawable.raj_digital_plus,
            R.drawable.jaya_tv_in,
            R.drawable.j_movie_in,
            R.drawable.jaya_max,
            R.drawable.star_vijay_in,
            R.drawable.star_vijay_in,
            R.drawable.kalaignar_tv,
            R.drawable.sun_adithya,
            R.drawable.sun_chutti_tv_in,
            R.drawable.dheeran_tv,
            R.drawable.captain_tv,
            R.drawable.eettv,
            R.drawable.puthuyugam_tv_in,
            R.drawable.polimer_news,
            R.drawable.thanthi_tv_in,
            R.drawable.kalaignar_murasu,
            R.drawable.athavan_news_uk,
            R.drawable.ambaltv,
            R.drawable.shalini_tv_in,
            R.drawable.moontvnew,
            R.drawable.lotus_news_in,
            R.drawable.puthiya_thalaimurai,
            R.drawable.news7_tamil_in,
            R.drawable.captain_news_in,
            R.drawable.jaya_plus,
            R.drawable.arra_tv_in,
            R.drawable.imayam_tv,
            R.drawable.super_tv_in,
            R.drawable.tamilan_tv
    } ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_tamil_channels, container, false);
        Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.TamilChannelsName);
        strChannelsURL = res.getStringArray(R.array.TamilChannelsURL);

        listView = rootView.findViewById(R.id.listView);
        TamilChannelsAdapter adapter = new TamilChannelsAdapter(getActivity(), strChannelsTitle,Images,strChannelsURL);
        listView.setAdapter(adapter);
        //OnClickListener to provide on Click functionality for every list view item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Both lookups run on every tap; when both packages are installed, the first one
                // wins because it is tested first.
                boolean mxplayer=appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro=appInstalledOrNot("com.mxtech.videoplayer.pro");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity; the tap then does nothing and shows no toast.
                        if (myIntent != null) {
                            // Replaces the launcher component so the intent goes straight to the
                            // player's playback activity rather than its home screen.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // Position i of the tapped row indexes the URL array, and the MIME
                            // type marks the stream as an HLS playlist.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            // The cast makes putExtra store a byte extra rather than an int extra.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    }
                    catch(ActivityNotFoundException e){
                        Toast.makeText(getActivity()," stream not working ", Toast.LENGTH_LONG).show();
                    }

                }
                else if(mxplayerpro){
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if (myIntent != null) {
                            // Unlike the first package, the activity class name here has no ".ad"
                            // segment, so this branch needs its own ComponentName.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen"));
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    }
                    catch(ActivityNotFoundException e){
                        Toast.makeText(getActivity()," stream not working ", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    // Reached only when neither package is installed; OK leads to the store, and
                    // the dialog has no other button.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("LiveTVMX");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // The market: scheme opens an installed store app; when nothing
                                // handles it, the catch falls back to the web page URL, which a
                                // browser can open.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
                            } catch (android.content.ActivityNotFoundException anfe) {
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
     * Extra key read by the player; the value put under it is a byte.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";
    /**
     * Returns true when the package is installed, by asking PackageManager for its info and
     * treating NameNotFoundException as "not installed".
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager;
        boolean app_installed;
        packageManager = getActivity().getPackageManager();
        try {
            // The returned PackageInfo is discarded; only whether the call throws matters.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;

        } catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }
}

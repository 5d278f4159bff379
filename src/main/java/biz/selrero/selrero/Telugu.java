/*
 * Shows a list of Telugu TV channels and opens the tapped channel's stream in an external video
 * player. onCreateView reads the title and URL string arrays, passes them with a 23-entry drawable
 * table to TeluguAdapter, and attaches a click listener. On a tap, appInstalledOrNot checks a
 * single player package. If it is present, an explicit intent carrying the stream URL is started;
 * if not, a dialog sends the user to that package's store listing.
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

public class Telugu extends Fragment {
    /**
     * Set in onCreateView; the click listener reads strChannelsURL by the tapped position, so it
     * must be filled before any tap.
     */
    String[] strChannelsTitle,strChannelsURL;
    ListView listView;
    /**
     * Holds 23 drawable IDs, given to the adapter along with the title and URL arrays.
     */
    int Images[] = {
            R.drawable.maa_gold,
            R.drawable.maa_movies,
            R.drawable.maa_tv,
            R.drawable.maa_music,
            R.drawable.sun_gemini,
            R.drawable.sun_gemini_movies,
            R.drawable.studioone,
            R.drawable.ytv,
            R.drawable.xtratv,
            R.drawable.etv_telugu,
            R.drawable.etv2,
            R.drawable.tv1,
            R.drawable.k4u,
            R.drawable.vanitha_tv,
            R.drawable.six6_tv_in,
            R.drawable.sakshi_tv,
            R.drawable.abn_in,
            R.drawable.tv5_in,
            R.drawable.studio_n,
            R.drawable.telangana_news_channel,
            R.drawable.mahaa_news_in,
            R.drawable.jai_telangana_tv_in,
            R.drawable.zee_telugu

    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here; returning it lets the fragment manager attach it.
        View rootView = inflater.inflate(R.layout.fragment_telugu, container, false);
        Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.TeluguTitle);
        // The clicked position i indexes strChannelsURL directly, so the URL array must keep the
        // title array's order.
        strChannelsURL = res.getStringArray(R.array.TeluguURL);

        listView = rootView.findViewById(R.id.listView);
        TeluguAdapter adapter = new TeluguAdapter(getActivity(), strChannelsTitle,Images,strChannelsURL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the ".ad" package is checked, so having any other player installed still
                // leads to the install dialog.
                boolean mxplayer=appInstalledOrNot("com.mxtech.videoplayer.ad");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        // A null launch intent means the package has no launcher entry; the tap
                        // then silently does nothing.
                        if (myIntent != null) {
                            // Overrides the launcher target with the playback activity so the
                            // intent opens the stream directly.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // The position i of the tapped row selects the URL, sent with the HLS
                            // playlist MIME type.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            // The byte cast makes putExtra store a byte extra, not an int.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    }
                    catch(ActivityNotFoundException e){
                        Toast.makeText(getActivity()," stream not working ", Toast.LENGTH_LONG).show();
                    }

                }
                else{
                    // With the player absent, OK opens the store page; dismissing the dialog just
                    // returns to the list.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("LiveTVMX");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // Tries the market: scheme first; if no app handles it, the catch
                                // opens the web URL for the same package.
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
     * Key of the byte-valued extra added to the player intent.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";
    /**
     * Reports installation by calling getPackageInfo and catching NameNotFoundException; the
     * returned info is ignored.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager;
        boolean app_installed;
        packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;

        } catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }
}

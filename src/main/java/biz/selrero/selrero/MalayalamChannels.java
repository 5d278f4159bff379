/*
 * Fills a list with channel rows from the MalayalamChannelName and MalayalamChannelsURL string
 * arrays, paired by position with a 39-entry logo array, all handed to MalayalamChannelsAdapter. A
 * tap resolves which player package is present, checking the ad-suffixed package before the
 * pro-suffixed one. It then starts that package's playback activity with the clicked row's URL as
 * an HLS playlist. When neither package is found, an alert offers the ad-suffixed package's store
 * page, first through a market: link and then through the web address. Every step after
 * onCreateView reaches the activity through getActivity(), so the fragment must be attached.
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

public class MalayalamChannels extends Fragment {
    /**
     * Set in onCreateView; the click listener is attached to this view there as well.
     */
    ListView listView;
    /**
     * Row titles, matched by index with strChannelsURL and Images.
     */
    String[] strChannelsTitle;
    /**
     * Read only through strChannelsURL[i] in onItemClick, so every clickable position i needs an
     * entry here.
     */
    String[] strChannelsURL;
    /**
     * Thirty-nine logos in row order, with consecutive repeats where two rows share a logo. For
     * example, indexes 1 and 2 both show sun_surya_tv, and 6 and 7 both show asianet. Adding or
     * removing a row means editing this array at the same position as both string arrays.
     */
    int[] Images ={
            R.drawable.sun_kiran,
            R.drawable.sun_surya_tv,
            R.drawable.sun_surya_tv,
            R.drawable.media_one_in,
            R.drawable.media_one_in,
            R.drawable.asianet_movies,
            R.drawable.asianet,
            R.drawable.asianet,
            R.drawable.asianet_plus,
            R.drawable.asianet_plus,
            R.drawable.amrita_tv,
            R.drawable.amrita_tv,
            R.drawable.jai_hind_tv,
            R.drawable.jai_hind_tv,
            R.drawable.kairali,
            R.drawable.kairali,
            R.drawable.kairali_we,
            R.drawable.kairali_we,
            R.drawable.mcn,
            R.drawable.malayalamtv,
            R.drawable.malayalamtv,
            R.drawable.sakhi_tv_in,
            R.drawable.kaumudy_tv,
            R.drawable.kaumudy_tv,
            R.drawable.jeevan_tv,
            R.drawable.jeevan_tv,
            R.drawable.raj_musix_malayalam,
            R.drawable.timesmalabar,
            R.drawable.safari_tv_in,
            R.drawable.darshana_tv,
            R.drawable.darshana_tv,
            R.drawable.victers_education,
            R.drawable.malanadu,
            R.drawable.todaytv,
            R.drawable.visonkerala,
            R.drawable.acvtv,
            R.drawable.timenewskeralanew,
            R.drawable.cdnetkl,
            R.drawable.foxkerala

    };
    /**
     * Extra key under which each launch stores the byte value 2.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_malayalam_channels, container, false);
        Resources res = getResources();
        strChannelsTitle   =   res.getStringArray(R.array.MalayalamChannelName);
      // Indexed by the same position as the titles, so both resources must list channels in the
      // same order.
      strChannelsURL     =   res.getStringArray(R.array.MalayalamChannelsURL);
        listView = rootView.findViewById(R.id.listView);
        MalayalamChannelsAdapter adapter = new MalayalamChannelsAdapter(getActivity(), strChannelsTitle, Images, strChannelsURL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both checks run on every tap before either is used. With only the pro package
                // installed, mxplayer is false and mxplayerpro is true, so the else-if branch
                // runs; with both installed, the first branch wins.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        // getLaunchIntentForPackage returns null for a package without a launcher
                        // activity; the null check then skips the launch, and nothing appears.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if (myIntent != null) {
                            // The explicit component replaces the launcher entry, so the playback
                            // screen opens directly, with the launch intent's action, category and
                            // flags left in place.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // setDataAndType sets both values at once, because a separate setData
                            // would clear the type.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            // Without the cast, 2 would be stored as an int extra; the cast makes
                            // it a byte extra.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Caught when the component cannot be resolved or started; the long toast
                        // replaces a crash.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }
                } else if (mxplayerpro) {
                    // Mirrors the first branch for the pro package, whose activity class sits
                    // directly under com.mxtech.videoplayer.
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
                    // Reached only when getPackageInfo threw NameNotFoundException for both
                    // package names.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Needs an app that handles market: links; when none does,
                                // ActivityNotFoundException leads to the http address below.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.mxtech.videoplayer.ad")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                // Same package id as the market link, so both routes point at one
                                // listing.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.mxtech.videoplayer.ad")));
                            }
                        }
                    });
                    newDialog.setIcon(R.drawable.ic_launcher);
                    newDialog.show();
                }

            }
        });
        // Each new view gets its own adapter and listener, reading the arrays again.
        return rootView;
    }

    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        // Overwritten on every path that returns, so this initial value never reaches the caller.
        boolean app_installed = false;
        try {
            // Success means the package is installed; the returned PackageInfo is ignored, and
            // only the exception decides the result.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}

/*
 * Shows a list of channel rows and hands the tapped row's stream address to an external video
 * player app. onCreateView reads titles and URLs from two string-array resources and passes them
 * to HindiNewsAdapter with the fixed Images array. All three arrays are matched by position, and
 * the click listener uses the clicked position to pick the URL. On each tap the ad-suffixed player
 * package is tried first, then the pro-suffixed one. If neither is installed, a dialog offers the
 * store listing for the ad-suffixed package. appInstalledOrNot backs both package checks.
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

public class HindiNews extends Fragment {
  /**
   * Assigned in onCreateView, so it stays null until the view is first created.
   */
  ListView listView;
    /**
     * Re-read from resources on every onCreateView; index k here lines up with index k of
     * strChannelsURL and Images.
     */
    String[] strChannelsTitle;
    /**
     * onItemClick indexes this with the clicked position, so it needs an entry for every row the
     * list can show, or a tap throws ArrayIndexOutOfBoundsException.
     */
    String[] strChannelsURL;
    /**
     * Seven logos in row order: entry 0 belongs to row 0 and entry 6 to row 6.
     */
    int[] Images ={
            R.drawable.aaj_tak,
            R.drawable.headlines_today,
            R.drawable.p7_news,
            R.drawable.india_tv_in,
            R.drawable.ibn7,
            R.drawable.dd_news,
            R.drawable.ibn_lokmat,
    };
    /**
     * Both launch branches put the byte value 2 under this key.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_hindi_news, container, false);
        Resources res = getResources();
        strChannelsTitle   =   res.getStringArray(R.array.HindiNews);
        strChannelsURL     =   res.getStringArray(R.array.HindiNewsURL);
        listView = rootView.findViewById(R.id.listView);
        HindiNewsAdapter adapter = new HindiNewsAdapter(getActivity(), strChannelsTitle, Images, strChannelsURL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both lookups run on every tap, though the second matters only when the first is
                // false. For example, with only the pro package installed, mxplayer is false,
                // mxplayerpro is true, and the second branch runs.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");
                if (mxplayer) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    try {
                        // Returns null when the package has no launcher activity; the if below
                        // then skips the launch, and no message is shown.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if (myIntent != null) {
                            // Replacing the component aims the intent at the package's playback
                            // activity, while the action, category and flags of the launch intent
                            // stay as they were.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"));
                            // Data and type are set in one call because setData on its own would
                            // clear the type.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[i]), "application/x-mpegURL");
                            myIntent.putExtra("secure_uri", true);
                            // The cast selects the byte overload of putExtra, so the extra is
                            // stored as a byte rather than an int.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);
                            getActivity().startActivity(myIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Reached when the named activity cannot be started even though the
                        // package exists; the user gets a long toast instead of a crash.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();
                    }
                } else if (mxplayerpro) {
                    // Same steps as the branch above, except that the component class name for the
                    // pro package has no .ad segment.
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
                    // Reached only when both getPackageInfo lookups threw NameNotFoundException.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The market: link needs an app that handles that scheme; if none
                                // does, startActivity throws and the catch retries with the web
                                // address.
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


        // Each recreation of the view builds a fresh adapter and listener on the new ListView.
        return rootView;
    }
    /**
     * Returns true only when getPackageInfo finds the package. getActivity() is dereferenced, so
     * this needs the fragment attached.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        // Every path below reassigns this, so the initial false is never the value returned.
        boolean app_installed = false;
        try {
            // Only whether this throws matters; the returned PackageInfo is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}

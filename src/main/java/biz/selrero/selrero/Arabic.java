/*
 * Shows a list of channels and, when a row is tapped, hands that row's stream address to an
 * external video player. onCreateView loads the titles and stream addresses from string-array
 * resources and passes them, with the Images drawable ids, to ArabicAdapter. It then installs a
 * click listener. On a click the listener asks appInstalledOrNot about two player packages and
 * launches the first one found. If neither package is present, it shows a dialog that offers to
 * open the store listing. Both arrays are filled in onCreateView, so clicks only work after the
 * view exists.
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

public class Arabic extends Fragment {
    ListView listView;

    /**
     * Key of the extra added to every playback intent; the value stored under it is always the
     * byte 2.
     */
    private static final String EXTRA_DECODE_MODE = "decode_mode";

    /**
     * Both arrays are filled from resources in onCreateView. The listener reads strChannelsURL at
     * the clicked row's position, so its order must match the rows built from strChannelsTitle.
     */
    String strChannelsTitle[], strChannelsURL[];


    /**
     * Drawable ids handed to the adapter together with the titles and URLs. Some ids appear twice,
     * so two rows can show the same image.
     */
    int[] Images = {
            R.drawable.mbc_ae_1,
            R.drawable.mbc_ae_2,
            R.drawable.mbc_ae_2,
            R.drawable.mbc_ae_3,

            R.drawable.mbc_ae_4,
            R.drawable.mbc_ae_action,
            R.drawable.mbc_ae_max,
            R.drawable.fox_movies_middle_east,

            R.drawable.mbc_ae_drama,
            R.drawable.mbc_ae_misr,
            R.drawable.rotana_aflam,
            R.drawable.rotana_clip,
            R.drawable.rotana_khalijia,
            R.drawable.rotana_mousica,
            R.drawable.rotana_masriya,
            R.drawable.rotana_classic,
            R.drawable.rotana_cinema,
            R.drawable.zee_alwan,
            R.drawable.zee_aflam,
            R.drawable.al_nile,
            R.drawable.nile_sport_eg,
            R.drawable.nile_family_eg,
            R.drawable.nile_life_eg,
            R.drawable.nile_drama_eg,
            R.drawable.lbc_sat,
            R.drawable.dubai_tv,
            R.drawable.sama_dubai,
            R.drawable.noor_dubai_tv,
            R.drawable.al_nahar_movies,
            R.drawable.jeem_tv_qa_europe,
            R.drawable.koky_kids_eg,
            R.drawable.cartoon_network_global,
            R.drawable.jordan_tv,
            R.drawable.jordansport,
            R.drawable.al_arabiya,
            R.drawable.al_jazeera_channel_qa,
            R.drawable.palestine_satellite_channel,
            R.drawable.mbc_ae_bollywood

    };




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_arabic, container, false);


        // Both arrays are reloaded each time the view is created, so recreating the fragment's
        // view refreshes them.
        Resources res = getResources();
        strChannelsTitle = res.getStringArray(R.array.ArabicChannel);
        strChannelsURL = res.getStringArray(R.array.ArabicURL);

        listView = rootView.findViewById(R.id.listView);

        ArabicAdapter adapter = new ArabicAdapter(getActivity(),strChannelsTitle,Images,strChannelsURL);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both packages are checked on every tap, so a player installed or removed while
                // the list is open is noticed on the next tap.
                boolean mxplayer = appInstalledOrNot("com.mxtech.videoplayer.ad");
                boolean mxplayerpro = appInstalledOrNot("com.mxtech.videoplayer.pro");

                // The first package is used whenever it is installed. The second is used only when
                // the first is missing.
                if(mxplayer)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();
                    try {

                        // Returns null when the package has no launchable entry. The null check
                        // then skips playback with no message, and no toast is shown.
                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.ad");
                        if(myIntent!=null){

                            // Overrides the launcher component with a fixed activity inside the
                            // player, so the intent opens that screen instead of the app's start
                            // screen.
                            myIntent.setComponent(new ComponentName("com.mxtech.videoplayer.ad","com.mxtech.videoplayer.ad.ActivityScreen"));

                            // Example: tapping the third row (position 2) sends strChannelsURL[2],
                            // typed as an HLS playlist. The position must be below
                            // strChannelsURL.length.
                            myIntent.setDataAndType(Uri.parse(strChannelsURL[position]),"application/x-mpegURL");


                            myIntent.putExtra("secure_uri",true);
                            // Cast to byte, so the extra is stored as a byte rather than an int.
                            myIntent.putExtra(EXTRA_DECODE_MODE, (byte) 2);

                            getActivity().startActivity(myIntent);
                        }

                    }
                    catch(ActivityNotFoundException e) {


                        // Raised when the fixed component can't be resolved. The same message is
                        // shown for both packages.
                        Toast.makeText(getActivity(), " stream not working ", Toast.LENGTH_LONG).show();

                    }

                }

                else if (mxplayerpro)

                {
                    final PackageManager packageManager = getActivity().getPackageManager();

                    try {

                        Intent myIntent = packageManager.getLaunchIntentForPackage("com.mxtech.videoplayer.pro");
                        if(myIntent!=null){

                            // Same launch steps as the first package, but the activity class named
                            // here lies outside this package's own name prefix.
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
                    // Reached only when neither package is installed, so no stream is played from
                    // this tap.
                    AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
                    newDialog.setTitle("SelreRo");
                    newDialog.setMessage("MX Player not Installed, Kindly Install, Click OK to Install from Google Play Store");
                    newDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                // Tries the store's market: scheme first. If no app handles it,
                                // ActivityNotFoundException switches to the web address of the
                                // same listing.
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
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException; the returned info itself is discarded. It calls getActivity(), so the
     * fragment must be attached.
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

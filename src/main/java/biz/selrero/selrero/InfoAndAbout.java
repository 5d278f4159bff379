/*
 * Inflates the about screen and looks up two text views and two image views from it, without
 * changing them.
 */
package biz.selrero.selrero;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class InfoAndAbout extends Fragment {

    /**
     * Set in onCreateView from the inflated layout and not used elsewhere in this class.
     */
    TextView txt1,txt2;
    ImageView img1,img2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        txt1=rootView.findViewById(R.id.textView);

        img1=rootView.findViewById(R.id.imageView4);

        txt2=rootView.findViewById(R.id.textView4);

        img2=rootView.findViewById(R.id.imageView5);

        return rootView;

    }


}

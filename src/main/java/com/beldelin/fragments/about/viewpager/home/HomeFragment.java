/*
 * Builds a page of six image slide shows with captions. onCreateView inflates the layout and calls
 * addFliper once per flipper. Each call fills its flipper with drawables named by a prefix plus a
 * 1-based number, then starts or stops auto-flipping according to state. After that, onCreateView
 * reads the FILE_NAME argument, gets a title map from MenuJSON and sets five captions by the
 * region keys. addFliper takes its context from rootView, so rootView must be assigned before any
 * addFliper call.
 */
package com.beldelin.fragments.about.viewpager.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GestureDetectorCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beldelin.R;
import com.beldelin.json.MenuJSON;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class HomeFragment extends Fragment {
private ViewFlipper viewFlipper;
private GestureDetectorCompat mDetector;
int state=0;
View rootView;
boolean first = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field rather than a local because addFliper reads the context from it.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        ViewFlipper home = (ViewFlipper)rootView.findViewById(R.id.fliper_world);
        ViewFlipper kurdistan = (ViewFlipper)rootView.findViewById(R.id.fliper_kurdistan);
        ViewFlipper imarat = (ViewFlipper)rootView.findViewById(R.id.fliper_imarat);
        ViewFlipper malisya = (ViewFlipper)rootView.findViewById(R.id.fliper_malisya);
        ViewFlipper russia = (ViewFlipper)rootView.findViewById(R.id.fliper_russia);
        ViewFlipper turkia = (ViewFlipper)rootView.findViewById(R.id.fliper_turkia);

        // The world flipper uses the literal prefix home_ instead of a key constant, so with WORLD
        // at 4 it loads home_1 to home_4.
        addFliper(home, "home_", Home.WORLD,state);
        addFliper(kurdistan, Home.KURDISTAN_KEY + "_", Home.KURDISTAN, state);
        addFliper(imarat, Home.IMARAT_KEY + "_", Home.IMARAT, state);
        addFliper(malisya, Home.MALISYA_KEY + "_", Home.MALISYA, state);
        addFliper(russia, Home.RUSSIA_KEY + "_", Home.RUSSIA, state);
        addFliper(turkia, Home.TURKIA_KEY + "_", Home.TURKIA, state);
        // Arguments must be present and contain FILE_NAME. The returned map must also hold every
        // region key used below, or toString on a missing entry throws.
        String FILE_NAME = getArguments().getString("FILE_NAME");
        //Gets slide show titles.
        Map<String , String> slideShowTitles = MenuJSON.getSlideShowTitle (getActivity().getApplicationContext(),FILE_NAME,"popup");
        ((TextView)rootView.findViewById(R.id.kurdish_title)).setText(slideShowTitles.get(Home.KURDISTAN_KEY).toString());
        ((TextView)rootView.findViewById(R.id.imarat_title)).setText(slideShowTitles.get(Home.IMARAT_KEY).toString());
        ((TextView)rootView.findViewById(R.id.malisya_title)).setText(slideShowTitles.get(Home.MALISYA_KEY).toString());
        ((TextView)rootView.findViewById(R.id.russia_title)).setText(slideShowTitles.get(Home.RUSSIA_KEY).toString());
        ((TextView)rootView.findViewById(R.id.turkia_title)).setText(slideShowTitles.get(Home.TURKIA_KEY).toString());

        return rootView;
    }

    /**
     * Adds index images in order, loading drawables key+1 through key+index. With key kurdistan_
     * and index 4 it looks up kurdistan_1 to kurdistan_4. A state of 0 starts auto-flipping and
     * any other value stops it.
     */
    public void addFliper(ViewFlipper viewFlipper , String key, int index, int state) {
        for (int i = 0; i < index; i++) {
            //Looks up the drawable resource id by its name
            int idDrawable = getResources().getIdentifier(key + (i + 1), "drawable", rootView.getContext().getPackageName());
            //creates the image view
            ImageView image = new ImageView(rootView.getContext());
            //keeps the image's aspect ratio
            image.setAdjustViewBounds(true);
            //sets the image from the resourses to the image view
            Picasso.with(rootView.getContext()).load(idDrawable).into(image);
            //adds images one by one
            viewFlipper.addView(image);
        }
        if(state==0) {viewFlipper.startFlipping(); }
        else viewFlipper.stopFlipping();
    }

}

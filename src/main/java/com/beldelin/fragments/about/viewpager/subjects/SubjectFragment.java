/*
 * Shows the subject text passed in the arguments under SUBJECT_KEY, with both the header and the
 * body set in the light OpenSans typeface from Font.
 */
package com.beldelin.fragments.about.viewpager.subjects;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldelin.R;
import com.beldelin.font.Font;

public class SubjectFragment extends Fragment {
    public static final String SUBJECT_KEY = "SUBJECT";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subject, container, false);
        TextView textView = (TextView)rootView.findViewById(R.id.subject_textview);
        TextView header = (TextView)rootView.findViewById(R.id.subject_header_text_view);
        header.setTypeface(Font.OpenSans.light(rootView.getContext()));
        // Throws if the arguments are missing or lack SUBJECT_KEY. Any stored value is shown
        // through its toString.
        String txt = getArguments().get(SUBJECT_KEY).toString();
        textView.setText(txt);
        textView.setTypeface(Font.OpenSans.light(rootView.getContext()));
        return rootView;

    }

}

/*
 * Builds the second page of the intro pager by inflating the second_fragment layout on its own and
 * adding it to a freshly inflated pager container. The title and the content text both get a
 * condensed Roboto font from assets, and the content is tinted with the theme color. newInstance
 * ignores page.
 */
package com.welvivan.hoverbrowser.screens;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvivan.hoverbrowser.R;

public class SecondFragment extends Fragment {

    public static SecondFragment newInstance(int page) {
        return new SecondFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup rootView =  (ViewGroup) inflater.inflate(R.layout.pager, container, false);

        LinearLayout second_fragment = (LinearLayout) inflater.inflate(R.layout.second_fragment, null);

        // Loaded from assets each time the view is created. A missing font file makes this call
        // throw.
        Typeface robotoFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");

        TextView txt = (TextView)second_fragment.findViewById(R.id.second_text_title);
        txt.setTypeface(robotoFace);

        TextView txtContent = (TextView)second_fragment.findViewById(R.id.second_text_content);
        txtContent.setTypeface(robotoFace);
        txtContent.setTextColor(getResources().getColor(R.color.apptheme_color));

        rootView.addView(second_fragment);
        return rootView;
    }
}

/*
 * Builds the first page of the intro pager by inflating the shared pager layout as a container,
 * then inflating the first_fragment layout on its own and adding it into that container. Both text
 * views get a condensed Roboto font loaded from assets, the swipe hint is tinted with the theme
 * color, and the large launcher icon is set on the image. newInstance ignores page, so every page
 * built this way is the same.
 */
package com.welvivan.hoverbrowser.screens;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvivan.hoverbrowser.R;

public class FirstFragment extends Fragment {

    public static FirstFragment newInstance(int page) {
        return new FirstFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the returned view itself.
        ViewGroup rootView =  (ViewGroup) inflater.inflate(R.layout.pager, container, false);

        RelativeLayout first_fragment = (RelativeLayout) inflater.inflate(R.layout.first_fragment, null);

        Typeface robotoFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");

        TextView txt = (TextView)first_fragment.findViewById(R.id.firsttext);
        txt.setTypeface(robotoFace);

        TextView txtContent = (TextView)first_fragment.findViewById(R.id.swipetocontinue);
        txtContent.setTypeface(robotoFace);
        txtContent.setTextColor(getResources().getColor(R.color.apptheme_color));

        ImageView image = (ImageView)first_fragment.findViewById(R.id.appicon);
        image.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher_large));

        rootView.addView(first_fragment);
        return rootView;
    }
}

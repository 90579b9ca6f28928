/*
 * Builds one pager page: a pager container wrapping the sixth_fragment layout, with a condensed
 * Roboto font on the title and body text. Its image button hands control to
 * OpenBrowserClickListener, which closes any open browser windows, opens a new one and finishes
 * the activity.
 */
package com.welvivan.hoverbrowser.screens;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvivan.hoverbrowser.R;

public class SixthPageFragment extends Fragment
{
    public static SixthPageFragment newInstance(int page){
        return new SixthPageFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ViewGroup pager = (ViewGroup)inflater.inflate(R.layout.pager, container, false);
        // Inflated without a parent, so layout_ attributes on the root of sixth_fragment are
        // ignored. pager.addView below gives it default layout params instead.
        RelativeLayout relativeLayout = (RelativeLayout)inflater.inflate(R.layout.sixth_fragment,null);
        // The typeface is loaded from assets again on every onCreateView call.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");
        TextView text_title = (TextView) relativeLayout.findViewById(R.id.sixth_text_title);
        text_title.setTypeface(font);
        TextView text = (TextView) relativeLayout.findViewById(R.id.sixth_text_content);
        // Open Browser
        ImageButton button_open_browser = (ImageButton) relativeLayout.findViewById(R.id.imageButton);
        button_open_browser.setOnClickListener(new OpenBrowserClickListener(this));
        text.setTypeface(font);
        text.setTextColor(getActivity().getResources().getColor(R.color.apptheme_color));
        pager.addView(relativeLayout);
        return pager;
    }
}

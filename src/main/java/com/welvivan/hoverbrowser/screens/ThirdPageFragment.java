/*
 * Shows a pager page whose image slides up and fades in the first time the page becomes visible.
 * onCreateView starts BitmapLoaderThread to decode the image off the main thread and keeps the
 * ImageView in a field. setUserVisibleHint then runs the animation, and ImageAnimationListener
 * puts the decoded bitmap into the view when it starts. imageView and bitmap are package-private
 * so those two helper classes can reach them.
 */
package com.welvivan.hoverbrowser.screens;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvivan.hoverbrowser.R;

public class ThirdPageFragment extends Fragment
{
    ImageView imageView;
    /**
     * Written by BitmapLoaderThread and read by ImageAnimationListener. It stays null until
     * decoding finishes and lives as long as this fragment instance, so a rebuilt view does not
     * decode the image again.
     */
    Bitmap bitmap;
    /**
     * Makes the animation play once per fragment instance, even if the page is swiped away and
     * back.
     */
    private boolean animationStarted = false;
    public static ThirdPageFragment newInstance(int page){
        return new ThirdPageFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ViewGroup pager = (ViewGroup)inflater.inflate(R.layout.pager, container, false);
        // Load the bitmap in the background
        new BitmapLoaderThread(this).start();
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.third_fragment, null);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");
        TextView text_title = (TextView) linearLayout.findViewById(R.id.third_text_title);
        text_title.setTypeface(font);
        // ImageView
        imageView = ((ImageView) linearLayout.findViewById(R.id.imageViewThird));
        TextView text = (TextView) linearLayout.findViewById(R.id.third_text_content);
        text.setTypeface(font);
        text.setTextColor(getActivity().getResources().getColor(R.color.apptheme_color));
        pager.addView(linearLayout);
        return pager;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(!animationStarted){
                animationStarted = true;
                // Passing true makes the two child animations share the set's interpolator.
                AnimationSet set = new AnimationSet(true);
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha.setFillAfter(true);
                // Overrides the duration from the bottom_up resource. The slide takes 900 ms and
                // the fade 700 ms, so the image is fully opaque 200 ms before it stops moving.
                animation.setDuration(900);
                alpha.setDuration(700);
                set.addAnimation(animation);
                set.addAnimation(alpha);
                set.setAnimationListener(new ImageAnimationListener(this));
                imageView.startAnimation(set);
            }
        }
    }
}

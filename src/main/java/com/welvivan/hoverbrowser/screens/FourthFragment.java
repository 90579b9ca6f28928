/*
 * Builds the fourth intro page and animates its preview image the first time the page becomes
 * visible. onCreateView starts a PreviewLoader thread, which decodes the preview bitmap into
 * decodedImage while the layout is inflated and styled. setUserVisibleHint then plays a slide-up
 * and fade-in on the image. When that animation starts, it shows the bitmap if decoding has
 * finished. The animationStarted flag limits the animation to one run per fragment instance.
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

public class FourthFragment extends Fragment {

    ImageView image;
    /**
     * Written by the PreviewLoader thread and read on the UI thread when the animation starts. If
     * the decode has not finished by then, the image is never set from it.
     */
    Bitmap decodedImage;
    /**
     * Set to true before the first animation, so later visibility changes don't replay it.
     */
    private boolean animationStarted = false;

    public static FourthFragment newInstance(int page) {
        return new FourthFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView =  (ViewGroup) inflater.inflate(R.layout.pager, container, false);

        Thread decodeLayoutThread = new PreviewLoader(this);
        decodeLayoutThread.start();

        LinearLayout fourth_fragment = (LinearLayout) inflater.inflate(R.layout.fourth_fragment, null);

        Typeface robotoFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");

        TextView txt = (TextView)fourth_fragment.findViewById(R.id.fourth_text_title);
        txt.setTypeface(robotoFace);

        TextView txtContent = (TextView)fourth_fragment.findViewById(R.id.fourth_text_content);
        image = (ImageView)fourth_fragment.findViewById(R.id.imageViewFourth);
        txtContent.setTypeface(robotoFace);
        txtContent.setTextColor(getResources().getColor(R.color.apptheme_color));

        rootView.addView(fourth_fragment);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !animationStarted) {
            animationStarted = true;

            // true makes both child animations share the set's interpolator.
            AnimationSet animSet = new AnimationSet(true);
            Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );
            fadeIn.setFillAfter(true);
            // These durations replace any duration in the bottom_up resource: the slide runs 900
            // ms and the fade ends 200 ms earlier, at 700 ms.
            slideUp.setDuration(900);
            fadeIn.setDuration(700);
            animSet.addAnimation(slideUp);
            animSet.addAnimation(fadeIn);
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Null while PreviewLoader is still decoding. The view then keeps whatever
                    // image its layout gave it.
                    if (decodedImage != null) {
                        image.setImageBitmap(decodedImage);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            image.startAnimation(animSet);
        }
    }
}

/*
 * Animation callback that copies the decoded bitmap of its ThirdPageFragment into that fragment's
 * image view when an animation starts.
 */
package com.welvivan.hoverbrowser.screens;

import android.view.animation.Animation;

class ImageAnimationListener implements Animation.AnimationListener
{

    final ThirdPageFragment thirdPageFragment;

    @Override
    public void onAnimationStart(Animation animation) {
        // A null bitmap means BitmapLoaderThread has not finished yet, so the view keeps whatever
        // image it already has.
        if(thirdPageFragment.bitmap != null) {
            thirdPageFragment.imageView.setImageBitmap(thirdPageFragment.bitmap);
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    ImageAnimationListener(ThirdPageFragment fragment)
    {
        thirdPageFragment = fragment;
    }
}

/*
 * Implements ViewPager.PageTransformer. The pager calls transformPage for each attached page with
 * its offset from the centre, which runs from -1 to 1 while the page is on screen, and the
 * transform sets alpha, translation and scale from that offset.
 */
package com.welvivan.hoverbrowser;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Depth transition of the tutorial: the page going left slides away as usual, the page coming
 * from the right stays in place, fading in and growing from 75% to full size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            // Pages at or left of centre get every property reset, since a page may still carry
            // the fade and scale it had while on the right.
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // Counter the pager's own scrolling so the page stays put.
            page.setTranslationX(page.getWidth() * -position);
            // Example: at position 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875 and the alpha is
            // 0.5.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}

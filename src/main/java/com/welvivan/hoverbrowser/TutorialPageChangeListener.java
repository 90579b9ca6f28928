/*
 * Invalidates the tutorial's options menu whenever a new page is selected, so the menu is rebuilt
 * for that page.
 */
package com.welvivan.hoverbrowser;

import android.support.v4.view.ViewPager;

class TutorialPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TutorialActivity activity;
    TutorialPageChangeListener(TutorialActivity tutorialActivity) {
        activity = tutorialActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.invalidateOptionsMenu();
    }
}

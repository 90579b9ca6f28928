/*
 * Supplies the six tutorial pages to the ViewPager. Each fragment is built through its newInstance
 * with the page index, so a page knows its own position.
 */
package com.welvivan.hoverbrowser;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvivan.hoverbrowser.screens.FirstFragment;
import com.welvivan.hoverbrowser.screens.FourthFragment;
import com.welvivan.hoverbrowser.screens.ImportFragment;
import com.welvivan.hoverbrowser.screens.SecondFragment;
import com.welvivan.hoverbrowser.screens.SixthPageFragment;
import com.welvivan.hoverbrowser.screens.ThirdPageFragment;

class TutorialPagerAdapter extends FragmentPagerAdapter {
    final TutorialActivity activity;

    public TutorialPagerAdapter(TutorialActivity tutorialActivity, FragmentManager fm) {
        super(fm);
        activity = tutorialActivity;
    }

    @Override
    public Fragment getItem(int i) {
        // Each index 0 to 5 maps to its own fragment class. Any other index falls back to a
        // FirstFragment carrying that index, though getCount keeps the pager within these six.
        switch(i) {
            case 0:
                return FirstFragment.newInstance(i);
            case 1:
                return SecondFragment.newInstance(i);
            case 2:
                return ThirdPageFragment.newInstance(i);
            case 3:
                return FourthFragment.newInstance(i);
            case 4:
                return ImportFragment.newInstance(i);
            case 5:
                return SixthPageFragment.newInstance(i);
            default:
                return FirstFragment.newInstance(i);
        }
    }

    @Override
    public int getCount() {
        // This must match the number of cases above; raising it alone would add extra
        // FirstFragment pages from the default branch.
        return 6;
    }
}

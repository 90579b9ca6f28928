/*
 * Shows the tutorial as swipeable pages. A ViewPager using a DepthPageTransformer gets its pages
 * from TutorialPagerAdapter, and TutorialPageChangeListener refreshes the options menu on each
 * page change.
 */
package com.welvivan.hoverbrowser;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

public class TutorialActivity extends FragmentActivity {
    private ViewPager pager;
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);

        pager = (ViewPager) findViewById(R.id.pager);
        // The first argument asks the pager to draw its pages in reverse order while the
        // transformer runs.
        pager.setPageTransformer(true, new DepthPageTransformer());
        pagerAdapter = new TutorialPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.setOnPageChangeListener(new TutorialPageChangeListener(this));

    }


    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStop(){
        super.onStop();
    }
}

/*
 * Decodes the device_click_link drawable on a background thread into the shared bitmap field of
 * its ThirdPageFragment, for ImageAnimationListener to show. If a bitmap is already stored, it
 * does nothing.
 */
package com.welvivan.hoverbrowser.screens;

import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.util.AppUtils;

class BitmapLoaderThread extends Thread
{

    @Override
    public void run() {
        if(thirdPageFragment.bitmap == null) {
            thirdPageFragment.bitmap = AppUtils.decodeSampledBitmap(thirdPageFragment.getResources(), R.drawable.device_click_link,
                    320, 280);
        }
    }

    private final ThirdPageFragment thirdPageFragment;

    BitmapLoaderThread(ThirdPageFragment fragment)
    {
        thirdPageFragment = fragment;
    }
}

/*
 * Background thread that decodes the fourth page's preview drawable through
 * AppUtils.decodeSampledBitmap, passing 320 and 280, and stores the result in the fragment's
 * decodedImage. It does nothing when a bitmap is already there.
 */
package com.welvivan.hoverbrowser.screens;

import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.util.AppUtils;

class PreviewLoader extends Thread {

    final FourthFragment fragment;

    PreviewLoader(FourthFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.decodedImage == null) {
            this.fragment.decodedImage = AppUtils.decodeSampledBitmap(this.fragment.getResources(), R.drawable.phone_view_dropdown, 320, 280);
        }
    }
}

package com.welvivan.hoverbrowser.screens;

import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.util.AppUtils;

/**
 * Worker thread that decodes the preview drawable into frg.decodedImage, requesting a size of 320
 * by 280.
 */
class PreviewLoader extends Thread {

    final FourthFragment frg;

    PreviewLoader(FourthFragment frg) {

        this.frg = frg;
    }

    @Override
    public void run() {
        // Skips the decode when a bitmap is already present.
        if (this.frg.decodedImage == null) {
            this.frg.decodedImage = AppUtils.decodeSampledBitmap(this.frg.getResources(), R.drawable.phone_view_dropdown, 320, 280);
        }
    }
}

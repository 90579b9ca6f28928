package com.welvivan.hoverbrowser;

import android.support.v4.view.br;

class TutorialPageChangeListener extends br {
    final TutorialActivity activity;
    TutorialPageChangeListener(TutorialActivity tutorialActivity) {
        activity = tutorialActivity;
    }

    @Override
    public void a(int position) {
        activity.invalidateOptionsMenu();
    }
}

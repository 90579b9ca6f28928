package com.welvivan.hoverbrowser.screens;

import android.view.View;

import com.welvivan.hoverbrowser.Windows.BrowserWindow;

import wei.mark.standout.StandOutWindow;

class OpenBrowserClickListener implements View.OnClickListener
{
    final SixthPageFragment fragment;

    OpenBrowserClickListener(SixthPageFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Both window calls use the activity as context, so they must come before finish().
        StandOutWindow.closeAll(fragment.getActivity(), BrowserWindow.class);
        // Directly open a window in order to see the browser
        BrowserWindow.open(fragment.getActivity());
        // Finish the activity
        fragment.getActivity().finish();
    }
}

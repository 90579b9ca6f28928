/*
 * Keeps the Dialog given at construction and dismisses it from onClick, whichever view was
 * clicked, so each instance serves exactly one dialog.
 */
package com.welvivan.hoverbrowser.screens;

import android.app.Dialog;
import android.view.View;

// Dismiss the dialog on click
final class DialogDismissListener implements View.OnClickListener
{

    private final Dialog dialog;

    DialogDismissListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}

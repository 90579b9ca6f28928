/*
 * Builds the import page of the intro pager. Its two buttons open a dialog for importing either
 * bookmarks or history. The dialog lists the browsers found by createBrowserAdapter. Picking one
 * starts a BookmarkImportTask for that browser, with a flag that is true for bookmarks and false
 * for history. If no listed browser is found, a toast is shown instead. The dialog is a
 * system-alert window, shown through AppUtils with the color scheme saved in the settings
 * preferences.
 */
package com.welvivan.hoverbrowser.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.data.BookmarkImportTask;
import com.welvivan.hoverbrowser.data.BrowserEntry;
import com.welvivan.hoverbrowser.util.AppUtils;

import java.util.ArrayList;

public class ImportFragment extends Fragment {

    public static ImportFragment newInstance(int page) {
        return new ImportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView =  (ViewGroup) inflater.inflate(R.layout.pager, container, false);

        RelativeLayout fifth_fragment = (RelativeLayout) inflater.inflate(R.layout.fifth_fragment, null);

        Typeface robotoFace = Typeface.createFromAsset(getActivity().getAssets(), "RobotoCondensed-Regular.ttf");

        TextView txt = (TextView)fifth_fragment.findViewById(R.id.fifth_text_title);
        txt.setTypeface(robotoFace);

        TextView txtContent = (TextView)fifth_fragment.findViewById(R.id.fifth_text_content);

        // The boolean passed here travels unchanged to BookmarkImportTask: true for this button,
        // false for the history button.
        Button importBMButton = (Button)fifth_fragment.findViewById(R.id.importBookmarks);
        importBMButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
            {showImportDialog(true);
            }
        });

        Button importHistButton = (Button)fifth_fragment.findViewById(R.id.importHistory);
        importHistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
        {showImportDialog(false);
            }
        });

        txtContent.setTypeface(robotoFace);
        txtContent.setTextColor(getResources().getColor(R.color.apptheme_color));


        rootView.addView(fifth_fragment);
        return rootView;
    }

    private void showImportDialog(final boolean importBookmarks) {
        final ListAdapter adapter = createBrowserAdapter();
        // Reads the window color scheme from the private settings file, falling back to the
        // config_window_color resource when nothing is saved.
        SharedPreferences prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String colorScheme = prefs.getString("settings_browser_window_color_scheme",
                getActivity().getResources().getString(R.string.config_window_color));

        // Zero when neither browser resolved a launcher activity. For example, with only Chrome
        // present the count is 1 and the dialog shows one row.
        if (adapter.getCount() == 0) {
            Toast.makeText(getActivity(), "No compatible browsers installed", Toast.LENGTH_LONG).show();
        }
        else {
            // create() builds the dialog without showing it. It is then handed to
            // AppUtils.showDialog with the stored color scheme.
            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style._AppTheme))
                    .setTitle("Import from...")
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row's position. BrowserAdapter.getItem returns
                            // the BrowserEntry at that position of its list.
                            BrowserEntry browser = (BrowserEntry) adapter.getItem(which);
                            // The task gets the activity current at click time, the
                            // bookmarks/history flag captured from showImportDialog, and the
                            // chosen browser.
                            new BookmarkImportTask(getActivity(), importBookmarks, browser).execute();
                        }
                    })
                    .setPositiveButton(AppUtils.getString(getActivity(), R.string.dialog_dismiss), null)
                    .create();
            // Sets the window type before AppUtils.showDialog displays it. This window type needs
            // the SYSTEM_ALERT_WINDOW permission at runtime.
            dialog.getWindow().setType(LayoutParams.TYPE_SYSTEM_ALERT);

            AppUtils.showDialog(getActivity(), dialog, colorScheme);
        }
    }

    /**
     * Builds the list in a fixed order: Chrome first, then the stock browser. Each is added only
     * if its package is installed and has an activity for the launcher main intent. The same list
     * is then given to BrowserAdapter twice, as the base items and as its own lookup list.
     */
    private ListAdapter createBrowserAdapter() {
        PackageManager pm = getActivity().getPackageManager();
        ArrayList<BrowserEntry> browsers = new ArrayList<BrowserEntry>();

        // Add chrome
        if (AppUtils.isPackageInstalled("com.android.chrome", pm)) {
            Intent main = new Intent(Intent.ACTION_MAIN, null);
            main.setPackage("com.android.chrome");
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            // Null when the package has no launcher activity. The browser is then left out even
            // though it is installed.
            ResolveInfo info = pm.resolveActivity(main, 0);
            if (info != null)
                browsers.add(new BrowserEntry(getActivity(), info));
        }

        if (AppUtils.isPackageInstalled("com.android.browser", pm)) {
            // Add stock browser
            Intent main = new Intent(Intent.ACTION_MAIN, null);
            main.setPackage("com.android.browser");
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            ResolveInfo info = pm.resolveActivity(main, 0);
            if (info != null)
                browsers.add(new BrowserEntry(getActivity(), info));
        }

        return new BrowserAdapter(this, getActivity(), R.layout.listpopup_item_row_white, R.id.txtTitle, browsers, browsers);
    }
}

/*
 * Checks that the import page copies rows from Chrome's bookmark provider into BookmarkStore,
 * sorting each row by its bookmark column: 1 goes to bookmarks, 0 goes to history. Setup registers
 * BrowserProviderStub under Chrome's authority with one row of each kind and makes AsyncTasks run
 * inline. installChrome must run before tapImport, or no browser is offered and the page shows
 * only a toast. tapImport hosts ImportFragment, clicks a button, picks the first browser in the
 * picker dialog if one appeared, then drains the main looper so every posted result has landed
 * before the asserts.
 */
package com.welvivan.hoverbrowser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.welvivan.hoverbrowser.R;
import com.welvivan.hoverbrowser.screens.ImportFragment;
import com.welvivan.hoverbrowser.stubs.BrowserProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkImportTaskTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application context the fragment uses, so it reads back whatever the
     * import wrote.
     */
    final BookmarkStore store = new BookmarkStore(app);

    @Before
    public void chromeProviderWithRows() {
        // The authority matches the content URI that row() inserts into, so both rows reach this
        // provider's in-memory table.
        Robolectric.setupContentProvider(BrowserProviderStub.class, "com.android.chrome.browser");
        // The last argument is the bookmark flag: this row must land only in bookmarks, and the
        // next one only in history.
        row("Saved", "https://saved.com/", 1);
        row("Visited", "https://visited.com/", 0);
        // Runnable::run makes AsyncTask background work run at once on the calling thread, so the
        // import has finished by the time tapImport's click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // As from N on, a world-readable settings file throws: the import page must keep it private.
        app.getApplicationInfo().targetSdkVersion = android.os.Build.VERSION_CODES.N;
    }

    @Test
    public void importsChromeBookmarks() throws Exception {
        installChrome();
        tapImport(R.id.importBookmarks);
        List bookmarks = store.getBookmarks();
        // One of the two provider rows arrives, the one with bookmark=1, and history stays empty.
        assertEquals(1, bookmarks.size());
        assertEquals("https://saved.com/", ((BookmarkItem) bookmarks.get(0)).getUrl());
        assertTrue(store.getHistory().isEmpty());
    }

    @Test
    public void importsChromeHistory() throws Exception {
        installChrome();
        tapImport(R.id.importHistory);
        List history = store.getHistory();
        assertEquals(1, history.size());
        assertEquals("Visited", ((BookmarkItem) history.get(0)).getTitle());
        assertTrue(store.getBookmarks().isEmpty());
    }

    @Test
    public void withoutABrowserOnlyAToastShows() {
        // No installChrome here, so the package manager knows no Chrome launcher activity.
        tapImport(R.id.importBookmarks);
        // No picker dialog was built, so tapImport skipped clickOnItem.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No compatible browsers installed", ShadowToast.getTextOfLatestToast());
        assertTrue(store.getBookmarks().isEmpty());
    }

    /**
     * Inserts straight through the ContentResolver into the stub; visits and date stay null.
     */
    private void row(String title, String url, int bookmark) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        values.put("bookmark", bookmark);
        app.getContentResolver().insert(Uri.parse("content://com.android.chrome.browser/bookmarks"), values);
    }

    private void installChrome() throws Exception {
        ComponentName chrome = new ComponentName("com.android.chrome", "com.android.chrome.Main");
        // The activity and its MAIN/LAUNCHER filter are both registered; with them, Chrome is
        // offered in the picker in these tests.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chrome);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chrome, launcher);
    }

    /** The tutorial's import page: tap a button, then the first browser in the dialog. */
    private void tapImport(int button) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ImportFragment.newInstance(4)).commitNow();
        activity.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog is the browser picker when one was shown; item 0 is the first browser
        // listed.
        if (dialog != null) {
            shadowOf(dialog).clickOnItem(0);
        }
        // Runs the work that was posted to the main thread, such as the task's result and any
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

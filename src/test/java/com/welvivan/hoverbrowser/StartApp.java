/*
 * Copies saved app data from target/start-state into the app's data directory, launches
 * BrowserWindowLauncher with a launcher or VIEW intent, and delivers the services it started. It
 * then reports each started activity and each open floating window. A started tutorial is built
 * and the visible texts of its first page are printed. Every WindowLayout is described by title,
 * size and loaded URL and drawn to a PNG under target. The data directory is copied back at the
 * end, so the next run starts where this one stopped, and a run that fails earlier leaves the
 * saved state unchanged.
 */
package com.welvivan.hoverbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import wei.mark.standout.ViewIds;
import wei.mark.standout.ui.WindowLayout;

/**
 * The README's start command: Android's part (Robolectric is the host). Launches
 * BrowserWindowLauncher as the launcher or, with -Durl=ADDRESS, a VIEW intent does, hands the
 * started service its intents, and prints what the user then sees. The app's data is kept in
 * target/start-state between starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Relative to the directory the run is started in.
     */
    static final Path STATE = new File("target/start-state").toPath();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Path data = app.getDataDir().toPath();
        // copy does nothing while the folder does not exist, so a first run starts with empty
        // data.
        copy(STATE, data);
        // A missing or empty url property means a start from the launcher.
        String url = System.getProperty("url", "");
        Intent intent = url.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setClass keeps the action and data and names the launcher activity explicitly.
        Robolectric.buildActivity(BrowserWindowLauncher.class,
                intent.setClass(app, BrowserWindowLauncher.class)).setup();
        new Host().deliver();
        Intent started;
        // Drains every activity started during launch and delivery, in start order.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            // An implicit intent has no component; such intents are printed, not built.
            if (TutorialActivity.class.getName().equals(started.getComponent() == null ? null
                    : started.getComponent().getClassName())) {
                TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started)
                        .setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("Tutorial, page 1 of 6:");
                // The first page's fragment is found by the tag that ViewPager's fragment adapters
                // give to position 0.
                printTexts(tutorial.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView());
            } else {
                System.out.println("Started: " + started.getAction() + " " + started.getData());
            }
        }
        WindowManager wm = (WindowManager) app.getSystemService(WindowManager.class);
        int n = 0;
        // The shadow window manager lists every view added to it; views other than WindowLayouts
        // are skipped.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (!(view instanceof WindowLayout)) {
                continue;
            }
            WebView web = find(view, WebView.class);
            TextView title = (TextView) view.findViewById(ViewIds.title);
            System.out.println("Window " + (++n) + ": \"" + (title == null ? "" : title.getText())
                    + "\" " + view.getWidth() + "x" + view.getHeight() + ", loaded "
                    + (web == null ? "nothing" : shadowOf(web).getLastLoadedUrl()));
            // At least 1x1, since createBitmap throws for a zero width or height, which a view
            // that was never laid out has.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                    Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File png = new File("target/window-" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + png.getPath());
        }
        if (n == 0) {
            System.out.println("No window is open.");
        }
        // Copied back only after printing, so the next start sees everything this run saved.
        copy(data, STATE);
    }

    static void printTexts(View view) {
        // Hidden texts are skipped, so only what the user sees is printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth first, checking the view itself before its children in order; returns the first match
     * or null.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void copy(Path from, Path to) throws Exception {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk lists a folder before its contents, so each target folder exists before
            // files are copied into it.
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Resolving the relative path as a string still works when the two paths belong to
                // different file systems.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // Existing files are overwritten; files that exist only in the target are
                    // kept.
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}

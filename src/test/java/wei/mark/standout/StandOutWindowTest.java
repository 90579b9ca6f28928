/*
 * Drives BrowserWindow, a StandOutWindow service, through Robolectric: open() sends the open
 * command and Host.deliver passes the started intent to the service and returns it. All windows
 * live in the static StandOutWindow.registry, so setUp replaces it before each test, or ids and
 * windows would carry over between tests. The shadow window manager records the views added and
 * removed, so views() shows which windows are on screen, and the notification shadow shows hide,
 * restore and foreground state. Tests send raw touch events and button clicks to the decorated
 * WindowLayout and read its WindowManager.LayoutParams back.
 */
package wei.mark.standout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvivan.hoverbrowser.Host;
import com.welvivan.hoverbrowser.SettingsActivity;
import com.welvivan.hoverbrowser.Windows.BrowserWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import wei.mark.standout.ui.WindowLayout;

@RunWith(RobolectricTestRunner.class)
public class StandOutWindowTest {
	Application context;
	Host host;

	@Before
	public void setUp() {
		// the registry is static: start each test with no windows
		StandOutWindow.registry = new WindowRegistry();
		context = RuntimeEnvironment.getApplication();
		host = new Host();
	}

	List<View> views() {
		// The shadow records every view added to the window manager, so this list holds exactly
		// the windows on screen.
		return ((ShadowWindowManagerImpl) shadowOf((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	NotificationManager notifications() {
		return (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	WindowManager.LayoutParams params(WindowLayout window) {
		return (WindowManager.LayoutParams) window.getLayoutParams();
	}

	BrowserWindow open() throws Exception {
		// Only queues the open intent; nothing happens until deliver runs it.
		BrowserWindow.open(context);
		return (BrowserWindow) host.deliver();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are equal and meta state is 0; the event is not recycled.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void openAddsDecoratedWindowSizedByParams() throws Exception {
		BrowserWindow service = open();

		assertEquals(1, views().size());
		WindowLayout window = (WindowLayout) views().get(0);
		// The first window gets id 0.
		assertEquals(window, service.getWindow(0));
		assertEquals("Hover Browser", ((TextView) window
				.findViewById(ViewIds.title)).getText().toString());
		assertNotNull(((ImageView) window.findViewById(ViewIds.window_icon))
				.getDrawable());
		assertNotNull(window.findViewById(ViewIds.titlebar));
		// The content view is tagged with the window id, 0; later tests cast it to WebView.
		assertNotNull(window.findViewWithTag(0));
		// The size the service computes for window id 0 is the one that must reach the window
		// manager.
		WindowManager.LayoutParams expected = service.getParams(0, window);
		assertEquals(expected.width, params(window).width);
		assertEquals(expected.height, params(window).height);
	}

	@Test
	public void titleBarMovesAndCornerResizes() throws Exception {
		WindowLayout window = open().getWindow(0);
		int x = params(window).x, y = params(window).y;
		int width = params(window).width, height = params(window).height;

		touch(window, MotionEvent.ACTION_DOWN, 10, 10);
		touch(window, MotionEvent.ACTION_MOVE, 40, 60);
		touch(window, MotionEvent.ACTION_UP, 40, 60);
		// A drag from (10,10) to (40,60) moves the window by (30,50).
		assertEquals(x + 30, params(window).x);
		assertEquals(y + 50, params(window).y);

		// the corner is the bottom right of the window
		int right = window.getWidth() - 4, bottom = window.getHeight() - 4;
		touch(window, MotionEvent.ACTION_DOWN, right, bottom);
		touch(window, MotionEvent.ACTION_MOVE, right - 50, bottom - 40);
		// Moving the corner by (-50,-40) shrinks the window by 50 wide and 40 high during the
		// move, without an UP event.
		assertEquals(width - 50, params(window).width);
		assertEquals(height - 40, params(window).height);
	}

	@Test
	public void screenChangeRefitsWindows() throws Exception {
		BrowserWindow service = open();
		WindowLayout window = service.getWindow(0);
		// The window is moved away first, so the refit has to change its position.
		window.edit().setPosition(300, 400).commit();

		RuntimeEnvironment.setQualifiers("land");
		// After switching to landscape, the idle lets the work posted by the change run before the
		// asserts.
		service.onConfigurationChanged(context.getResources().getConfiguration());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(320, params(window).height);
		assertEquals(0, params(window).y);
		// The window ends up 320 high at the top with its right edge at 470; for example, a width
		// of 200 gives x = 270.
		assertEquals(470 - params(window).width, params(window).x);
	}

	@Test
	public void hideButtonHidesAndNotificationRestores() throws Exception {
		WindowLayout window = open().getWindow(0);

		window.findViewById(ViewIds.hide).performClick();
		// Hiding clears the WebView cache, marks the window's data isHidden and removes its view,
		// leaving a notification under id 0.
		assertTrue(shadowOf((android.webkit.WebView) window.findViewWithTag(0))
				.wasClearCacheCalled());
		assertTrue(window.data.getBoolean("isHidden"));
		assertTrue(views().isEmpty());
		Notification restore = shadowOf(notifications()).getNotification(0);

		// Sending the notification's intent queues the restore command, and deliver runs it on the
		// service.
		restore.contentIntent.send();
		host.deliver();
		assertEquals(window, views().get(0));
		assertFalse(window.data.getBoolean("isHidden"));
		// Restoring the window also cancels its notification.
		assertNull(shadowOf(notifications()).getNotification(0));
	}

	@Test
	public void maximizeTogglesFullScreen() throws Exception {
		WindowLayout window = open().getWindow(0);
		int width = params(window).width, height = params(window).height;
		View maximize = window.findViewById(ViewIds.maximize);

		// The first click places the window at x 0 and sizes it to the display; the second click
		// restores the earlier width and height.
		maximize.performClick();
		assertEquals(0, params(window).x);
		assertEquals(context.getResources().getDisplayMetrics().widthPixels,
				params(window).width);
		assertEquals(context.getResources().getDisplayMetrics().heightPixels,
				params(window).height);

		maximize.performClick();
		assertEquals(width, params(window).width);
		assertEquals(height, params(window).height);
	}

	@Test
	public void touchInsideFocusesAndOutsideUnfocuses() throws Exception {
		WindowLayout window = open().getWindow(0);
		int notFocusable = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// A new window starts with FLAG_NOT_FOCUSABLE; a down inside clears it, and ACTION_OUTSIDE
		// sets it again.
		assertTrue(WindowUtils.hasFlag(params(window).flags, notFocusable));

		touch(window, MotionEvent.ACTION_DOWN, 50, 50);
		assertFalse(WindowUtils.hasFlag(params(window).flags, notFocusable));

		touch(window, MotionEvent.ACTION_OUTSIDE, 0, 0);
		assertTrue(WindowUtils.hasFlag(params(window).flags, notFocusable));
		// onTouchOutside ran
		assertTrue(shadowOf((android.webkit.WebView) window.findViewWithTag(0))
				.wasClearCacheCalled());
	}

	@Test
	public void closeButtonClosesLastWindowAndStopsService() throws Exception {
		BrowserWindow service = open();
		WindowLayout window = service.getWindow(0);

		// Closing the only window removes its view, frees id 0 and makes the service stop itself
		// and leave no notifications.
		window.findViewById(ViewIds.close).performClick();
		assertTrue(views().isEmpty());
		assertFalse(service.isExistingId(0));
		// onClose saved the window's size
		assertTrue(service.getSharedPreferences("BrowserWindow", 0).contains(
				"Width"));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}

	@Test
	public void closeAllCommandClosesEveryWindow() throws Exception {
		// Both opens reach the same service, which gives the windows ids 0 and 1.
		open();
		BrowserWindow service = open();
		assertEquals(2, views().size());

		// closeAll only queues a command; deliver runs it and closes both windows.
		StandOutWindow.closeAll(context, BrowserWindow.class);
		host.deliver();
		assertTrue(views().isEmpty());
		assertFalse(service.isExistingId(0) || service.isExistingId(1));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void commandsReachWindowAndPersistentNotificationKept()
			throws Exception {
		SharedPreferences settings = context.getSharedPreferences("settings", 0);
		// With the setting false, opening does not put the service in the foreground.
		settings.edit().putBoolean("settings_browser_window_persistent", false)
				.commit();
		BrowserWindow service = open();
		assertNull(shadowOf(service).getLastForegroundNotification());

		settings.edit().putBoolean("settings_browser_window_persistent", true)
				.commit();
		// After the setting is switched on, the next open makes the service go foreground with the
		// ongoing notification.
		open();
		assertNotNull(shadowOf(service).getLastForegroundNotification());
		assertNotNull(shadowOf(notifications()).getNotification(
				StandOutWindow.ONGOING_NOTIFICATION_ID));

		// Once delivered, this data request makes the window start SettingsActivity, which is the
		// outcome asserted below.
		StandOutWindow.sendData(context, BrowserWindow.class, -2, 6, new Bundle(),
				null, -2);
		host.deliver();
		assertEquals(SettingsActivity.class.getName(), shadowOf(context)
				.getNextStartedActivity().getComponent().getClassName());

		service.close(0);
		// The service stays in the foreground while any window remains; closing the last one, id
		// 1, stops the foreground state and cancels the ongoing notification.
		assertFalse(shadowOf(service).isForegroundStopped());
		service.close(1);
		assertTrue(shadowOf(service).isForegroundStopped());
		assertNull(shadowOf(notifications()).getNotification(
				StandOutWindow.ONGOING_NOTIFICATION_ID));
	}

}

/*
 * Base service for floating overlay windows. A static WindowRegistry, keyed by id and subclass,
 * holds every WindowLayout. show, hide and close move a window between attached to the
 * WindowManager, hidden with a notification, and removed. focus and unfocus toggle
 * FLAG_NOT_FOCUSABLE so that one window at a time takes keys. Other components drive the service
 * through intents that onStartCommand dispatches, and the per-window Bundle flag isHidden records
 * whether the view is currently attached.
 */
package wei.mark.standout;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Set;

import wei.mark.standout.ui.WindowLayout;

/**
 * A service that shows floating windows over other apps. Subclasses give each window its body,
 * size, theme and notifications; commands reach the service as intents.
 */
public abstract class StandOutWindow extends Service {
	/**
	 * An intent with any other action, or none, does nothing and just returns.
	 */
	static final String ACTION_SEND_DATA = "SEND_DATA";
	static final String ACTION_RESTORE = "RESTORE";
	static final String ACTION_CLOSE_ALL = "CLOSE_ALL";

	/**
	 * Id of the persistent notification; hidden windows use their own id, which is never negative.
	 */
	static final int ONGOING_NOTIFICATION_ID = -1;

	/**
	 * live windows of every StandOutWindow class, hidden ones included
	 */
	static WindowRegistry registry = new WindowRegistry();

	/**
	 * Both are fetched in onCreate, and every window method relies on them.
	 */
	WindowManager windowManager;
	NotificationManager notificationManager;

	/**
	 * Sends a command to the window service cls; id -2 means no particular window.
	 */
	public static void sendData(Context context, Class cls, int id, int requestCode,
			Bundle data, Class fromCls, int fromId) {
		// The Class extras travel as Serializable; onStartCommand reads them back under the same
		// keys.
		context.startService(new Intent(context, cls)
				.setAction(ACTION_SEND_DATA).putExtra("id", id)
				.putExtra("requestCode", requestCode).putExtra("data", data)
				.putExtra("fromCls", fromCls).putExtra("fromId", fromId));
	}

	/**
	 * Closes every window of the window service cls.
	 */
	public static void closeAll(Context context, Class cls) {
		context.startService(new Intent(context, cls)
				.setAction(ACTION_CLOSE_ALL));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = intent.getAction();
		// -2 when the intent carries no id, as for CLOSE_ALL.
		int id = intent.getIntExtra("id", -2);
		if (ACTION_SEND_DATA.equals(action)) {
			// The id goes to the subclass unchecked, so SEND_DATA works whether or not such a
			// window exists.
			onReceiveData(id, intent.getIntExtra("requestCode", 0),
					intent.getBundleExtra("data"),
					(Class) intent.getSerializableExtra("fromCls"),
					intent.getIntExtra("fromId", -2));
		} else if (ACTION_RESTORE.equals(action)) {
			show(id);
		} else if (ACTION_CLOSE_ALL.equals(action)) {
			closeAll();
		}
		// START_NOT_STICKY: if the process is killed, the service is not recreated until a new
		// intent arrives.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; every command arrives through startService.
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// re-fit once the new screen metrics are in place
		new Handler().post(new WindowUpdateTask(this));
	}

	/**
	 * the name shown in notifications
	 */
	public abstract String getAppName();

	/**
	 * icon of the notifications
	 */
	public abstract int getAppIcon();

	/**
	 * icon of a hidden window's notification; 0 means getAppIcon()
	 */
	public abstract int getHiddenIcon();

	/**
	 * true keeps a persistent notification (foreground) while windows are open
	 */
	public abstract boolean isPersistent();

	/**
	 * theme of the windows' views
	 */
	public abstract int getThemeStyle();

	/**
	 * fills the body of window id
	 */
	public abstract void createAndAttachView(int id, FrameLayout frame);

	/**
	 * position and size of a new window
	 */
	public abstract StandOutLayoutParams getParams(int id, WindowLayout window);

	/**
	 * a command sent with sendData
	 */
	public abstract void onReceiveData(int id, int requestCode, Bundle data, Class fromCls,
			int fromId);

	/**
	 * before hide; true cancels
	 */
	public abstract boolean onHide(int id, WindowLayout window);

	/**
	 * before close; true cancels
	 */
	public abstract boolean onClose(int id, WindowLayout window);

	/**
	 * before focus; true cancels
	 */
	public abstract boolean onFocus(int id, WindowLayout window);

	/**
	 * a touch landed outside the window; true keeps its focus
	 */
	public abstract boolean onTouchOutside(int id, WindowLayout window);

	/**
	 * before show; true cancels
	 */
	public boolean onShow(int id, WindowLayout window) {
		// By default every show goes ahead.
		return false;
	}

	/**
	 * the window's flags, from StandOutFlags
	 */
	public int getFlags(int id) {
		// Default 0 means no decorations, so the WindowLayout itself is the body.
		return 0;
	}

	/**
	 * animation of a window being shown
	 */
	public Animation getShowAnimation(int id) {
		// Loaded on each call, so every show gets its own Animation instance.
		return AnimationUtils.loadAnimation(this, AnimationIds.fadein);
	}

	/**
	 * a new window id
	 */
	public int getUniqueId() {
		// Lowest free id counting up from 0, so a closed window's id is reused; e.g. with 0 and 2
		// registered it returns 1. Hidden windows stay registered and keep their ids.
		int id = 0;
		while (isExistingId(id))
			id++;
		return id;
	}

	public WindowLayout getWindow(int id) {
		// Looks only at this subclass's windows; show treats a null result as no such window.
		return registry.get(id, getClass());
	}

	/**
	 * whether window id exists, shown or hidden
	 */
	public boolean isExistingId(int id) {
		return registry.contains(id, getClass());
	}

	/**
	 * Shows window id: creates it, or restores it when hidden.
	 */
	public void show(int id) {
		// Three cases: no window, so create and register one; a hidden window, so restore the same
		// view; a shown window, so return at once.
		WindowLayout window = getWindow(id);
		boolean restore = window != null;
		// A window already shown is left alone, so a repeated show or RESTORE does nothing.
		if (restore && !window.data.getBoolean("isHidden"))
			return;
		// asked before a new window is registered, so isExistingId(id) tells a restore
		Animation animation = getShowAnimation(id);
		if (!restore) {
			window = new WindowLayout(this, id);
			// The subclass's params are stored on the view, and addView reads them back below
			// through getLayoutParams.
			window.setLayoutParams(getParams(id, window));
			// Registered before onShow, so getWindow(id) inside the callback already finds it.
			registry.put(id, getClass(), window);
		}
		if (onShow(id, window)) {
			// A vetoed new window is unregistered again; a vetoed restore stays hidden and
			// registered.
			if (!restore)
				registry.remove(id, getClass());
			return;
		}
		window.data.putBoolean("isHidden", false);
		// Removes the hidden-window notification, which uses the window id as its notification id.
		notificationManager.cancel(id);
		// Attaches the view with the params from getParams, or with any params edited while it was
		// hidden.
		windowManager.addView(window, window.getLayoutParams());
		// a window's root view is not animated: its content is
		window.getChildAt(0).startAnimation(animation);
		// Runs on every show; reusing the same id replaces the notification and keeps the service
		// in the foreground.
		if (isPersistent())
			startForeground(ONGOING_NOTIFICATION_ID, new Notification.Builder(
					this).setSmallIcon(getAppIcon()).setContentTitle(getAppName()).build());
	}

	/**
	 * Hides window id; its notification brings it back.
	 */
	public void hide(int id) {
		// Precondition: id names a registered window that is currently shown, because the calls
		// below dereference the window and detach it.
		WindowLayout window = getWindow(id);
		if (onHide(id, window))
			return;
		// Unfocused while still attached, so its updateViewLayout reaches the WindowManager before
		// the view is removed.
		unfocus(id);
		// Marked hidden before removal, so later updateViewLayout calls skip the detached view and
		// show() treats the window as a restore.
		window.data.putBoolean("isHidden", true);
		windowManager.removeView(window);
		// Tapping the notification starts this service with RESTORE and the id, and onStartCommand
		// then calls show(id).
		Intent restore = new Intent(this, getClass()).setAction(ACTION_RESTORE)
				.putExtra("id", id);
		// The notification id and the PendingIntent request code are both the window id, so each
		// hidden window has its own notification and intent; FLAG_UPDATE_CURRENT refreshes the
		// extras of an existing intent.
		notificationManager.notify(id, new Notification.Builder(this)
				.setSmallIcon(getHiddenIcon() == 0 ? getAppIcon() : getHiddenIcon()).setContentTitle(getAppName())
				.setContentIntent(PendingIntent.getService(this, id, restore,
						PendingIntent.FLAG_UPDATE_CURRENT)).build());
	}

	/**
	 * Closes window id; closing the last one stops the service.
	 */
	public void close(int id) {
		WindowLayout window = getWindow(id);
		if (onClose(id, window))
			return;
		// Removes a hidden window's notification; a shown window has no notification under its id.
		notificationManager.cancel(id);
		// A hidden view was already removed by hide, so it is not removed again.
		if (!window.data.getBoolean("isHidden"))
			windowManager.removeView(window);
		registry.remove(id, getClass());
		// Counts only this subclass's windows, hidden ones included, so a hidden window keeps the
		// service running.
		if (registry.countOf(getClass()) == 0) {
			// stopForeground(true) also removes the persistent notification.
			stopForeground(true);
			stopSelf();
		}
	}

	public void closeAll() {
		Set ids = registry.getIds(getClass());
		for (Object id : ids)
			close((Integer) id);
		// nothing was open: the service only started to close
		if (ids.isEmpty())
			stopSelf();
	}

	/**
	 * Gives window id key input, taking it from the others.
	 */
	public void focus(int id) {
		WindowLayout window = getWindow(id);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) window
				.getLayoutParams();
		// A window without FLAG_NOT_FOCUSABLE already has focus, so the call returns; onFocus
		// returning true also vetoes.
		if (!WindowUtils.hasFlag(params.flags,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
				|| onFocus(id, window))
			return;
		// Unfocusing all the others keeps at most one window of this subclass focusable.
		for (Object other : registry.getIds(getClass()))
			if ((Integer) other != id)
				unfocus((Integer) other);
		// Clearing FLAG_NOT_FOCUSABLE lets the window take key input.
		params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		window.setBackgroundResource(DrawableIds.border_focused);
		updateViewLayout(id, window);
	}

	/**
	 * Takes key input from window id; touches outside it pass through.
	 */
	public void unfocus(int id) {
		WindowLayout window = getWindow(id);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) window
				.getLayoutParams();
		// Already unfocused, so there is nothing to do; hide and touches outside can therefore
		// call this without checking.
		if (WindowUtils.hasFlag(params.flags,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE))
			return;
		params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// The plain border marks the unfocused state, paired with border_focused in focus.
		window.setBackgroundResource(DrawableIds.border);
		updateViewLayout(id, window);
	}

	/**
	 * window icon
	 */
	public void setIcon(int id, int drawableRes) {
		((ImageView) getWindow(id).findViewById(ViewIds.window_icon))
				.setImageResource(drawableRes);
	}

	public void setIcon(int id, Bitmap bitmap) {
		((ImageView) getWindow(id).findViewById(ViewIds.window_icon))
				.setImageBitmap(bitmap);
	}

	/**
	 * window title
	 */
	public void setTitle(int id, String text) {
		((TextView) getWindow(id).findViewById(ViewIds.title)).setText(text);
	}

	/**
	 * stops a bounce of the icon still running, before the icon changes
	 */
	public void cancelIconBounce(int id) {
		// bounceIcon keeps the animator in the icon view's tag; the tag is null before the first
		// bounce.
		ObjectAnimator bounce = (ObjectAnimator) getWindow(id).findViewById(
				ViewIds.window_icon).getTag();
		if (bounce != null)
			bounce.cancel();
	}

	/**
	 * bounces the icon after it changed
	 */
	public void bounceIcon(int id) {
		View icon = getWindow(id).findViewById(ViewIds.window_icon);
		ObjectAnimator bounce = WindowUtils.createBounceAnimation(icon);
		// Stored so that cancelIconBounce can stop it; a later bounce replaces the tag, so only
		// the latest bounce can be cancelled.
		icon.setTag(bounce);
		bounce.start();
	}

	/**
	 * Hands the window's layout params to the WindowManager; a hidden window gets them when
	 * shown again.
	 */
	public void updateViewLayout(int id, WindowLayout window) {
		// A hidden window is not attached, so the WindowManager is not told; the new params wait
		// on the view until show() passes them to addView.
		if (!window.data.getBoolean("isHidden"))
			windowManager.updateViewLayout(window, window.getLayoutParams());
	}

	/**
	 * Fits every window into the current screen.
	 */
	public void updateWindows() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		for (Object id : registry.getIds(getClass())) {
			WindowLayout window = getWindow((Integer) id);
			WindowManager.LayoutParams params = (WindowManager.LayoutParams) window
					.getLayoutParams();
			// Clamps the size to the screen, then the position so the window stays fully on it.
			// E.g. on a screen 1080 wide, width 1200 and x 300 give width 1080 and x max(0,
			// min(300, 0)) = 0, while width 500 and x 800 give x min(800, 580) = 580.
			int width = Math.min(params.width, metrics.widthPixels);
			int height = Math.min(params.height, metrics.heightPixels);
			// The clamped bounds go to a WindowLayoutTask posted on the window view rather than
			// being applied in this loop.
			window.post(new WindowLayoutTask(this, window, Math.max(0,
					Math.min(params.x, metrics.widthPixels - width)), Math.max(
					0, Math.min(params.y, metrics.heightPixels - height)),
					width, height, (Integer) id));
		}
	}

	/**
	 * A floating window's params: it takes no key input until focused and hears touches outside
	 * it. Integer.MIN_VALUE for x or y places the window, cascading by id from the top left.
	 */
	public class StandOutLayoutParams extends WindowManager.LayoutParams {

		public StandOutLayoutParams(int id, int w, int h, int x, int y) {
			// TYPE_SYSTEM_ALERT places the window above other apps. FLAG_WATCH_OUTSIDE_TOUCH
			// delivers the ACTION_OUTSIDE events that WindowLayout uses to unfocus.
			super(w, h, TYPE_SYSTEM_ALERT, FLAG_NOT_FOCUSABLE
					| FLAG_NOT_TOUCH_MODAL | FLAG_WATCH_OUTSIDE_TOUCH,
					PixelFormat.TRANSLUCENT);
			gravity = Gravity.TOP | Gravity.LEFT;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// 30 dp per id, taken modulo the free space so the window starts on screen. E.g. at 3
			// px per dp, id 4 gives 360, and with a screen 1080 wide and w 600 that is 360 % 480 =
			// 360; id 6 gives 540 % 480 = 60. max(1, …) keeps the divisor positive when the window
			// is as wide as the screen or wider, which gives 0.
			int cascade = (int) WindowUtils.dpToPx(30) * id;
			this.x = x != Integer.MIN_VALUE ? x : cascade
					% Math.max(1, metrics.widthPixels - w);
			this.y = y != Integer.MIN_VALUE ? y : cascade
					% Math.max(1, metrics.heightPixels - h);
		}
	}

}

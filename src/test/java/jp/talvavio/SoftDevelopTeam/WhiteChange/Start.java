package jp.talvavio.SoftDevelopTeam.WhiteChange;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.TreeMap;

import jp.co.galvetia.appc.sdk.android.AppCTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts GameMain, or AppCTest with -Dstart=AppCTest, as the launcher would, with Robolectric as
 * the device, and plays the taps given in -Dtaps ("x,y" or "x,y,ms" in display pixels, separated by
 * spaces). After the first wait and after each tap it writes the screen to target/screen-NN.png.
 * Run by the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceSurface.class)
public class Start {
	int _screenCount = 0;

	@Test
	public void Run() throws Exception {
		ShadowLog.stream = System.out;
		Class<? extends Activity> start = "AppCTest".equals(System.getProperty("start")) ? AppCTest.class : GameMain.class;
		// This wait also applies after each tap that gives no ms of its own.
		long wait = Long.parseLong(System.getProperty("wait", "2000"));
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(start).setup();
		Activity activity = controller.get();
		// Runs the work already posted to the main looper before the window is searched for
		// surfaces.
		shadowOf(Looper.getMainLooper()).idle();
		// Each surface is created here, as the tests do before counting frames.
		for (SurfaceView view : DeviceSurface.Find(activity.getWindow().getDecorView())) {
			DeviceSurface.Of(view).Create();
		}
		Wait(activity, wait);
		WriteScreen(activity);

		String taps = System.getProperty("taps", "").trim();
		// An empty string split would give one empty tap and fail to parse, so no taps means an
		// empty array.
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			String[] values = tap.split(",");
			float x = Float.parseFloat(values[0]);
			float y = Float.parseFloat(values[1]);
			long time = SystemClock.uptimeMillis();
			System.out.println("tap " + x + "," + y);
			// a shown dialog's window lies over the activity's and takes the touch
			Dialog dialog = ShownDialog();
			Window window = dialog != null ? dialog.getWindow() : activity.getWindow();
			// Taps are in display pixels. Subtracting the window's place gives coordinates inside
			// that window.
			Point place = Place(window, activity);
			window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - place.x, y - place.y, 0));
			window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x - place.x, y - place.y, 0));
			Wait(activity, values.length > 2 ? Long.parseLong(values[2]) : wait);
			WriteScreen(activity);
		}

		// Surfaces go before the activity, so the record is saved first. The file is printed
		// sorted by key.
		for (SurfaceView view : DeviceSurface.Find(activity.getWindow().getDecorView())) {
			DeviceSurface.Of(view).Destroy();
		}
		controller.pause().stop().destroy();
		System.out.println("DataScores: " + new TreeMap<String, Object>(
				activity.getSharedPreferences("DataScores", Activity.MODE_PRIVATE).getAll()));
	}

	/** Lets the game's own frame loop run for ms, with the main looper's clock kept in step. */
	void Wait(Activity activity, long ms) throws Exception {
		// Real time and the main looper's clock move together in 50 ms steps, so timed posts keep
		// pace with the game thread. The wait rounds up: 120 ms runs three steps, 150 ms.
		for (long passed = 0; passed < ms; passed += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Intent intent;
			// Drains every started intent. Only this package's activities are built, shot and torn
			// down; others are printed only.
			while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
				ComponentName component = intent.getComponent();
				System.out.println("start activity: action=" + intent.getAction() + " data=" + intent.getData()
						+ " component=" + (component == null ? null : component.getClassName()));
				if (component != null && component.getPackageName().equals(activity.getPackageName())) {
					ActivityController<? extends Activity> started = Robolectric.buildActivity(
							Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup();
					WriteScreen(started.get());
					started.pause().stop().destroy();
				}
			}
		}
	}

	Dialog ShownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog is treated as absent, so it neither takes taps nor is drawn.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Where a window lies on the display: the activity's at the top, a dialog's in the middle. */
	Point Place(Window window, Activity activity) {
		View decor = activity.getWindow().getDecorView();
		View shown = window.getDecorView();
		// The window is centred on the display. A 280x200 dialog on a 320x480 display lies at 20,
		// 140; the activity's own window gives 0, 0.
		return new Point((decor.getWidth() - shown.getWidth()) / 2, (decor.getHeight() - shown.getHeight()) / 2);
	}

	/** The window as drawn, with the last frame of each surface over its place. */
	void WriteScreen(Activity activity) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		// The surfaces' content is not part of this draw, so each surface's last frame is laid
		// over its place.
		decor.draw(canvas);
		for (SurfaceView view : DeviceSurface.Find(decor)) {
			Bitmap frame = DeviceSurface.Of(view)._LastFrame;
			int[] place = new int[2];
			view.getLocationInWindow(place);
			// A surface with no frame yet keeps what the window drew there.
			if (frame != null) {
				canvas.drawBitmap(frame, place[0], place[1], null);
			}
		}
		Dialog dialog = ShownDialog();
		if (dialog != null) {
			Point place = Place(dialog.getWindow(), activity);
			canvas.translate(place.x, place.y);
			dialog.getWindow().getDecorView().draw(canvas);
		}
		// Numbers are padded to two digits and count across every activity written.
		File file = new File(String.format("target/screen-%02d.png", _screenCount++));
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getPath() + " (" + activity.getClass().getSimpleName() + ")");
	}
}

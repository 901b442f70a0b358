/*
 * Drives the AppCTest activity under Robolectric: checks the layout's five children, renders the
 * clock surface through the DeviceSurface shadow, and clicks the two buttons to see the agreement
 * dialog and the gid remove broadcast.
 */
package jp.co.galvetia.appc.sdk.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;

import jp.talvavio.SoftDevelopTeam.WhiteChange.DeviceSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceSurface.class)
public class AppCScreenTest {
	/**
	 * A field initialiser, so each test gets a freshly built and set-up activity.
	 */
	LinearLayout _layout = Robolectric.buildActivity(AppCTest.class).setup().get().findViewById(R.id.Layout01);

	/** The clock surface on top, the float views A and B, the dialog and GID buttons */
	@Test
	public void TheScreenShowsTheClockTheTwoFloatViewsAndTwoButtons() {
		assertEquals(5, _layout.getChildCount());
		SurfaceView clock = (SurfaceView) _layout.getChildAt(0);
		assertEquals(30, clock.getHeight());
		assertTrue(_layout.getChildAt(1) instanceof LinearFloatView);
		assertTrue(_layout.getChildAt(2) instanceof LinearFloatView);
		assertTrue(_layout.getChildAt(3) instanceof Button);
		assertTrue(_layout.getChildAt(4) instanceof Button);

		DeviceSurface surface = DeviceSurface.Of(clock);
		surface.Create();
		// The create and destroy callbacks run the clock's drawing; _LastFrame keeps the last
		// frame posted before destroy.
		surface.Destroy();
		Bitmap frame = surface._LastFrame;
		// The top-right pixel stays black, the background.
		assertEquals(Color.BLACK, frame.getPixel(clock.getWidth() - 1, 0));
		boolean green = false;
		// Searches the left 60 pixels of the lower half, rows 15 to 29, for any pixel whose green
		// channel is above 128.
		for (int x = 0; x < 60; x++) {
			for (int y = 15; y < 30; y++) {
				green |= Color.green(frame.getPixel(x, y)) > 128;
			}
		}
		assertTrue(green); // the time
	}

	@Test
	public void TheDialogButtonShowsTheAgreementWhoseYesButtonClosesIt() {
		_layout.getChildAt(3).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dismissal is posted to the main looper, so it must be idled before isShowing turns
		// false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void TheGidButtonSendsTheRemoveBroadcastWhoseFinalReceiverLogs() {
		_layout.getChildAt(4).performClick();
		// Idling delivers the broadcast so its final receiver has logged before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("jp.co.galvetia.appc.sdk.android.remote.command.gid.remove",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		assertEquals(":network:remove id", ShadowLog.getLogsForTag("appC-STARTER").get(0).msg);
	}
}

/*
 * Drives the GameMain activity under Robolectric with the DeviceSurface shadow and checks five
 * things: the start-up layout, the sister-app install flags, the record saved to the "DataScores"
 * preferences when the surface goes, that frames stop after Destroy, and the activities started by
 * the mode-select links. StartGame finds the GameView inside the content layout. WaitFrames polls
 * the surface's frame counter from the test thread while the game's own loop runs. Tap sends a
 * press and a release at one point.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.util.Map;

import jp.co.galvetia.appc.sdk.android.FloatContents;
import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.Logo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.TitleMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceSurface.class)
public class GameMainTest {
	/**
	 * Robolectric gives each test a fresh application, so this store starts empty every time; the
	 * tests fill it and read it directly to see what the game saved.
	 */
	SharedPreferences _pref = RuntimeEnvironment.getApplication().getSharedPreferences("DataScores", Context.MODE_PRIVATE);

	GameView StartGame(GameMain main) {
		// The content root's first child holds the banner at index 0 and the game view at index 1,
		// so changing that layout order breaks every test that calls this.
		ViewGroup layout = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		return (GameView) layout.getChildAt(1);
	}

	@Test
	public void StartShowsTheBannerAboveTheGameWhichGoesFromTheLogoToTheTitle() {
		GameMain main = Robolectric.buildActivity(GameMain.class).setup().get();
		GameView game = StartGame(main);
		View ad = ((ViewGroup) game.getParent()).getChildAt(0);
		assertTrue(ad instanceof AdView);
		assertEquals(50, ad.getHeight());
		assertEquals(ad.getBottom(), game.getTop());
		assertEquals(420, game.getHeight());

		// Frames drives the modes apart from this activity: the first logo shows 10 frames in and
		// the main logo 25 frames in, it is still the logo at frame 30, and the title comes on
		// frame 31.
		Frames frames = new Frames();
		frames.Run(10);
		assertEquals(0xe07020, frames.Pixel(160, 160)); // first logo
		frames.Run(15);
		assertEquals(0x2090a0, frames.Pixel(160, 160)); // main logo
		frames.Run(5);
		assertTrue(frames.Mode() instanceof Logo);
		frames.Run(1);
		assertTrue(frames.Mode() instanceof TitleMode);
	}

	@Test
	public void AnInstalledSisterAppSetsItsFlagAndSavesIt() {
		PackageInfo info = new PackageInfo();
		info.packageName = "jp.talvavio.SoftDevelopTeam.TurnUndead";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		Robolectric.buildActivity(GameMain.class).setup();
		// Only the installed package's flag turns true; the other flag is read with a default of
		// true, so getting false proves it was written as false and is not just missing.
		assertEquals(true, _pref.getBoolean("INSTALL_TU", false));
		assertEquals(false, _pref.getBoolean("INSTALL_CPK", true));
	}

	@Test
	public void TheRecordIsReadWhenTheViewIsMadeAndSavedWhenTheSurfaceGoes() {
		_pref.edit().putInt("HS_TIMEATTACK", 4321).putInt("SKIN_NUMBER", 3).commit();
		DeviceSurface surface = DeviceSurface.Of(StartGame(Robolectric.buildActivity(GameMain.class).setup().get()));
		// Making the view reads the two stored keys but writes nothing, so the store holds only
		// those two until Destroy writes the full record of 58 entries, with the read values kept.
		assertEquals(2, _pref.getAll().size());
		surface.Create();
		surface.Destroy();
		Map<String, ?> saved = _pref.getAll();
		assertEquals(58, saved.size());
		assertEquals(4321, saved.get("HS_TIMEATTACK"));
		assertEquals(3, saved.get("SKIN_NUMBER"));
	}

	/** The surface goes, and the record is saved, only once the running frame has ended */
	@Test
	public void NoFrameIsDrawnAfterTheSurfaceGoes() throws Exception {
		DeviceSurface surface = DeviceSurface.Of(StartGame(Robolectric.buildActivity(GameMain.class).setup().get()));
		surface.Create();
		WaitFrames(surface, 1);
		// Slowing each draw to 200 ms and then waiting for the lock count to move makes Destroy
		// land inside a frame that is being drawn; the wait polls every 5 ms and fails after 10
		// seconds.
		surface._DrawMillis = 200;
		int locks = surface._Locks;
		for (int wait = 0; surface._Locks == locks; wait += 5) {
			assertTrue("the game's frames stopped", wait < 10000);
			Thread.sleep(5);
		}
		surface.Destroy(); // while a slow frame runs
		int frames = surface._Frames;
		Thread.sleep(300);
		// 300 ms is longer than the 200 ms frame in flight, so an unchanged count shows that no
		// frame was finished after Destroy returned.
		assertEquals(frames, surface._Frames);
	}

	void WaitFrames(DeviceSurface surface, int count) throws InterruptedException {
		// The target is counted from the frames already done, so the wait is relative; each 5 ms
		// poll adds to a 10 second limit, which fails the test if the loop has stalled.
		int end = surface._Frames + count;
		for (int wait = 0; surface._Frames < end; wait += 5) {
			assertTrue("the game's frames stopped", wait < 10000);
			Thread.sleep(5);
		}
	}

	void Tap(GameMain main, float x, float y) {
		long time = SystemClock.uptimeMillis();
		// Both events carry one timestamp, so the press and the release make an instant tap at a
		// single point.
		main.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		main.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Through GameView's own frame loop */
	@Test
	public void EachLinkOnModeSelectOpensItsPageOnce() throws Exception {
		GameMain main = Robolectric.buildActivity(GameMain.class).setup().get();
		DeviceSurface surface = DeviceSurface.Of(StartGame(main));
		surface.Create();
		// 35 frames pass the logos (the title comes at frame 31), and one tap on the title opens
		// mode select.
		WaitFrames(surface, 35);
		Tap(main, 160, 300); // title
		WaitFrames(surface, 2);
		Tap(main, 40, 422); // rate
		Tap(main, 280, 422); // more
		Tap(main, 280, 383); // recommend
		WaitFrames(surface, 5);
		surface.Destroy();

		// the latest start comes first
		ShadowActivity shadow = shadowOf(main);
		// getNextStartedActivity returns the latest start first, so the order read is recommend,
		// more, rate; the null at the end shows that each tap started just one activity.
		assertEquals(FloatContents.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		Intent more = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("http://www.developer.example/works/workpage.html", more.getDataString());
		assertEquals("http://market.android.com/details?id=jp.talvavio.SoftDevelopTeam.WhiteChange", shadow.getNextStartedActivity().getDataString());
		assertNull(shadow.getNextStartedActivity());
	}
}

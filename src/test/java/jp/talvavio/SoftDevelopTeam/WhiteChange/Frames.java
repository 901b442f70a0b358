package jp.talvavio.SoftDevelopTeam.WhiteChange;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.WindowManager;

import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.ModeBase;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

import org.robolectric.RuntimeEnvironment;

/**
 * Drives a GameBody frame by frame as GameView's loop does (action, draw, mode change), and touches
 * it as GameView hands its touches on, at points of the 320x480 base layout given in view pixels.
 */
public class Frames {
	public GameBody _Body;
	/** the last frame drawn */
	public Bitmap _Screen;

	public Frames() {
		Application app = RuntimeEnvironment.getApplication();
		GameSystemInfo sysinfo = new GameSystemInfo((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
		// Scores are saved to the "DataScores" preferences.
		sysinfo._AppPref = app.getSharedPreferences("DataScores", Context.MODE_PRIVATE);
		sysinfo._AppEditor = sysinfo._AppPref.edit();
		_Body = new GameBody(app.getResources(), sysinfo);
		_Screen = Bitmap.createBitmap(sysinfo.GetNowWidth(), sysinfo.GetNowHeight() - 50, Bitmap.Config.ARGB_8888);
		_Body._GeneralData.CreateSoundBox(app);
	}

	public ModeBase Mode() {
		return _Body.GetNowMode();
	}

	public Generaldata Data() {
		return _Body._GeneralData;
	}

	public void Run(int count) {
		for (int i = 0; i < count; i++) {
			ModeBase mode = _Body.GetNowMode();
			// Each frame goes in GameView's order: action, then draw, then mode change.
			mode.Action(0);
			Canvas canvas = new Canvas(_Screen);
			// The background is cleared every frame so the previous frame does not show through.
			canvas.drawColor(mode._BackColor);
			mode.Draw(canvas);
			// The new mode first acts on the next frame.
			if (mode.IsChangeMode()) {
				_Body.ModeChange();
			}
		}
	}

	/** Runs frames until the mode changes, at most count. */
	public void RunToChange(int count) {
		ModeBase mode = _Body.GetNowMode();
		// The mode is compared by identity, so any change of mode object stops the loop.
		for (int i = 0; i < count && mode == _Body.GetNowMode(); i++) {
			Run(1);
		}
	}

	public void Touch(int action, int x, int y) {
		// Base-layout points are scaled to view pixels and shifted half a pixel to the pixel
		// centre.
		_Body.GetNowMode().TouchAction(MotionEvent.obtain(0, 0, action,
				x * _Body._sysInfo.GetScaleW() + 0.5f, y * _Body._sysInfo.GetScaleH() + 0.5f, 0));
	}

	public void Tap(int x, int y) {
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The colour of the last frame at a point of the base layout. */
	public int Pixel(int x, int y) {
		// Masking with 0xffffff drops alpha, so callers compare RGB only.
		return _Screen.getPixel((int) (x * _Body._sysInfo.GetScaleW()), (int) (y * _Body._sysInfo.GetScaleH())) & 0xffffff;
	}

	/** On mode select, taps the tile at x, y and runs until its mode opens. */
	public void Choose(int x, int y) {
		Tap(x, y);
		// This runs at most 20 frames. The loop stops early if the mode does not change.
		RunToChange(20);
	}

	/** From the logo through the title to mode select, drawn once. */
	public void ToSelect() {
		// 31 frames take the game from the logo to the title. The tap at 160,300 leads to mode
		// select.
		Run(31);
		Tap(160, 300);
		Run(2);
	}
}

/*
 * Shows the record screen: a mode selector plate, the result plate with medals and high score for
 * the selected mode, and a back button. Action forwards the plate's current choice to the result
 * plate and refreshes the medals only when the choice differs. A release on the back button
 * requests the title screen, and every release is also passed to the mode plate so it can change
 * its selection.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;
import GameObjects.ModeSelectPlate;
import GameObjects.ResultPlate;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class RecordMode extends ModeBase {

	Bitmap _BitmapPartsText;
	Bitmap _BitmapPartsNumber;
	Bitmap _BitmapPartsObjects;
	BitmapNumber _number;
	ResultPlate _resultPlate;
	FrameBase _backTitle;
	FrameBase _Title;

	ModeSelectPlate _modePlate;

	FrameBase _BackMainPlate;
	FrameBase _UnderBackLine;

	FrameBase _Nexttext;
	int NEXTMODE_FREAM = 20;
	/**
	 * Counts up each frame and wraps to 0 once it passes 10, so it holds 0 to 10 after each
	 * Action.
	 */
	int leftframe;

	public RecordMode(Gamemode gamemode, Resources r, Generaldata data,
			GameSystemInfo sysinfo) {
		super(gamemode, r, data, sysinfo);
		leftframe = 0;
		// Skin 2 gives black; every other skin gives white.
		_BackColor = GetBackColor(_GaneralData._Record._SelectSkin);
		_BitmapPartsText = GameSystemInfo.DecordResource(r,
				R.drawable.otherparts);
		_BitmapPartsNumber = GameSystemInfo
				.DecordResource(r, R.drawable.shirokeshiparts);
		_BitmapPartsObjects = GameSystemInfo.DecordResource(r,
				R.drawable.howtoparts);

		_number = new BitmapNumber();
		// The result plate reads the saved record directly and is placed below the mode selector.
		_resultPlate = new ResultPlate(_GaneralData._Record, new Point(0, 120));
		_backTitle = new FrameBase(new Point(0, 48), new Point(272, 16),
				new Rect(0, 0, 271, 15));
		_Title = new FrameBase(new Point(8, 32), new Point(112, 32), new Rect(0,
				176, 111, 207));

		_modePlate = new ModeSelectPlate(new Point(8, 80),

		new Point(304, 32));
		_BackMainPlate = new FrameBase(new Point(140, 320), new Point(180, 40),
				new Rect(176, 144, 319, 175));
		_UnderBackLine = new FrameBase(new Point(160, 360), new Point(160, 16),

		new Rect(160, 32, 319, 47));
	}

	@Override
	public void Action(int freamCount) {
		leftframe++;
		if (10 < leftframe) {
			leftframe = 0;
		}

		_modePlate.Action();
		// Only a change of selection triggers UpdateMedal, so the medals are rebuilt once per
		// switch rather than every frame.
		if (_resultPlate._SelectMode != _modePlate._nowSelect) {
			_resultPlate._SelectMode = _modePlate._nowSelect;
			_resultPlate.UpdateMedal();

		}
	}

	@Override
	public void Draw(Canvas canvas) {
		// Drawing is skipped unless both the text and number sheets loaded.
		if (_BitmapPartsText != null && _BitmapPartsNumber != null) {
			Paint draw = new Paint();
			DrawResultField(canvas, draw);
		}
	}

	@Override
	protected void OnRelease(MotionEvent action) {
		Point ptTouch = _sysInfo.GetPosition(action.getX(), action.getY());
		if (_BackMainPlate.IsInArea(ptTouch)) {
			SetNextMode(Gamemode.Title);
			SetChangeMode(true);
		}
		// Forwarded even when the back button was hit, so the plate sees every release.
		_modePlate.OnRelease(ptTouch);
	}

	/**
	 * Draws back to front: the top line and title, the result plate and its high-score digits, the
	 * lower line, the mode selector, then the back button.
	 */
	private void DrawResultField(Canvas canvas, Paint draw) {
		_backTitle.draw(_BitmapPartsText, _sysInfo, canvas, draw);
		_Title.draw(_BitmapPartsObjects, _sysInfo, canvas, draw);

		_resultPlate.Draw(_BitmapPartsObjects, _sysInfo, canvas, draw);
		_resultPlate.DrawHiScore(_number, _BitmapPartsNumber, _sysInfo, canvas,
				draw);
		_UnderBackLine.draw(_BitmapPartsText, _sysInfo, canvas, draw);
		_modePlate.Draw(_BitmapPartsObjects, _sysInfo, canvas, draw);

		_BackMainPlate.draw(_BitmapPartsObjects, _sysInfo, canvas, draw);

	}

	// 色を取ってくるよ
	private int GetBackColor(int selectSkin) {
		int backcolor = Color.WHITE;
		switch (selectSkin) {
		case 2: {
			backcolor = Color.BLACK;
			break;
		}
		}
		return backcolor;
	}
}

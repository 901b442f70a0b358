/*
 * Shows the options screen: title bars, a back button and a set of skin choices. Draw renders each
 * skin whose flag in _Selectable is set, and adds a selection frame over the one that matches the
 * record's _SelectSkin. OnRelease does one of two things. If the back button is hit, it returns to
 * mode select and saves the record. Otherwise it stores the index of a tapped, selectable skin as
 * the new skin.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import GameObjects.FrameBase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class OptionMode extends ModeBase {
	
	
	Rect TITLE_OPTION = new Rect(0, 0, 160, 32);
	Rect SKIN_TITLE = new Rect(0, 32, 112, 64);
	Rect SKIN_SELECTING = new Rect(112, 32, 208, 64);
	Rect BACK_MENU = new Rect(160, 0, 308, 32);
	Rect TITLE_BAR = new Rect(0, 96, 240, 112);
	Rect TITLE_UNDER_BAR = new Rect(0, 112, 160, 128); 
	/**
	 * Source regions of the four skin images; index i is the skin number stored in _SelectSkin,
	 * and the same index picks the screen box in _SkinRect and the flag in _Selectable.
	 */
	Rect[] SKIN_RECTS = { new Rect(0, 64, 96, 96), new Rect(96, 64, 192, 96),
			new Rect(192, 64, 288, 96), new Rect(0, 128, 96, 160) };
	/**
	 * Screen boxes for the skins, 96x32 each, used both to place each drawn skin and to hit-test
	 * taps.
	 */
	Rect[] _SkinRect = { new Rect(8, 128, 104, 160),
			new Rect(112, 128, 208, 160), new Rect(216, 128, 312, 160),
			new Rect(8, 168, 104, 200) };
	boolean[] _Selectable = new boolean[] { true, false };
	
	Bitmap _OptionPartsBitmap;
	
	FrameBase _frmTitle;
	FrameBase _skinTitle;
	FrameBase _backTitle;
	FrameBase _skinTitleBar;
	FrameBase _frmTitleBar;
	
	FrameBase _backTitleBar;
	/**
	 * Starts at 100, but the first Action resets it to 0, after which it cycles from 0 to 19.
	 */
	int _leftfreamcount;

	public OptionMode(Gamemode gamemode, Resources r, Generaldata ganeralData,
			GameSystemInfo gameInfo) {
		super(gamemode, r, ganeralData, gameInfo);
		_leftfreamcount = 100;
		_OptionPartsBitmap = GameSystemInfo.DecordResource(r,
				R.drawable.optionparts);
		_frmTitle = new FrameBase(new Point(8, 32), new Point(160, 32),
				TITLE_OPTION);
		_skinTitle = new FrameBase(new Point(16, 96), new Point(112, 32),
				SKIN_TITLE);
		_backTitle = new FrameBase(new Point(140, 300), new Point(180, 48),
				BACK_MENU);
		_frmTitleBar = new FrameBase(new Point(0, 48), new Point(240, 16),
				TITLE_BAR);
		_backTitleBar = new FrameBase(new Point(160, 348), new Point(

		160, 16), TITLE_UNDER_BAR);
		// Replaces the two-entry default with four flags, one per skin; skin 0 is always offered,
		// and the other three follow the record's fields.
		_Selectable = new boolean[] { true, _GaneralData._Record._IsTurnUndeadInstalled,
				_GaneralData._Record.IsBlackChange(), _GaneralData._Record._IsCoropakuInstalled };
	}

	@Override
	public void Action(int freamCount) {
		_leftfreamcount++;
		if (_leftfreamcount >= 20) {
			_leftfreamcount = 0;
		}
	}

	@Override
	public void Draw(Canvas canvas) {
		if (_OptionPartsBitmap != null) {
			Paint draw = new Paint();
			OnDrawTitle(_sysInfo, canvas, draw);
			OnDrawSkinItems(_sysInfo, canvas, draw);
		}
	}

	private void OnDrawTitle(GameSystemInfo sysInfo, Canvas canvas, Paint draw) {
		_frmTitleBar.draw(_OptionPartsBitmap, sysInfo, canvas, draw);
		_frmTitle.draw(_OptionPartsBitmap, sysInfo, canvas, draw);
		_skinTitle.draw(_OptionPartsBitmap, sysInfo, canvas, draw);
		_backTitle.draw(_OptionPartsBitmap, sysInfo, canvas, draw);
		_backTitleBar.draw(_OptionPartsBitmap, sysInfo, canvas, draw);
	}

	private void OnDrawSkinItems(GameSystemInfo sysInfo, Canvas canvas,
			Paint draw) {

		// The loop bound is _Selectable.length, so both rect arrays must have at least as many
		// entries.
		for (int icheck = 0; icheck < _Selectable.length; icheck++) {
			if (_Selectable[icheck]) {
				FrameBase drawobj = new FrameBase(new Point(
						_SkinRect[icheck].left, _SkinRect[icheck].top),
						new Point(96, 32), SKIN_RECTS[icheck]);
				drawobj.draw(_OptionPartsBitmap, sysInfo, canvas, draw);
				// The selection frame is drawn only for a skin that is also selectable, so a
				// stored skin whose flag is false shows no frame.
				if (_GaneralData._Record._SelectSkin == icheck) {

					FrameBase drawsel = new FrameBase(new Point(
							_SkinRect[icheck].left, _SkinRect[icheck].top),
							new Point(96, 32), SKIN_SELECTING);
					drawsel.draw(_OptionPartsBitmap, sysInfo, canvas, draw);
				}
			}
		}
	}

	@Override
	protected void OnRelease(MotionEvent action) {
		Point pt = _sysInfo.GetPosition(action.getX(), action.getY());
		if (_backTitle.IsInArea(pt)) {
			
			SetNextMode(Gamemode.SelectMode);
			SetChangeMode(true);
			// Saves after requesting the change, so the skin chosen on this screen persists.
			_GaneralData._Record.SaveData(_sysInfo._AppEditor);
		} else {

			for (int icheck = 0; icheck < _Selectable.length; icheck++) {
				// A tap on a locked skin is ignored; the boxes do not overlap, so at most one
				// index matches.
				if (_Selectable[icheck] && IsPointInRect(pt, _SkinRect[icheck])) {
					_GaneralData._Record._SelectSkin = icheck;
				}
			}
		}
	}

	/**
	 * Inclusive on all four edges, unlike Rect.contains, which excludes right and bottom; e.g.
	 * (104,160) is inside the first skin box, while x from 105 to 111 falls between boxes.
	 */
	public boolean IsPointInRect(Point point, Rect rect) {
		return rect.left <= point.x && rect.top <= point.y
				&& point.x <= rect.right && point.y <= rect.bottom;
	}

}

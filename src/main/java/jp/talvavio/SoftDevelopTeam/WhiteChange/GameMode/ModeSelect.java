/*
 * Runs the mode select menu: six mode tiles with labels, a title and three link buttons, all cut
 * from one sprite sheet. OnPush and OnMove track which tile is under the finger in _modeSelecting.
 * OnRelease commits that tile, sets _isModeSelected and queues two zoom-out effects built from the
 * chosen tile and its label. From then on Action only advances the effects, and once they have all
 * finished it hands the chosen mode to the base class with the change flag. After a commit,
 * further touches do nothing.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import Effect.EffectManager;
import Effect.EffectZoomOut;

import GameObjects.FrameBase;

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

public class ModeSelect extends ModeBase {
	/**
	 * Sprite sheet that every frame on this screen and both zoom effects take their source
	 * rectangles from; Draw skips all drawing while it is null.
	 */
	Bitmap _ModeBitmap;
	// モードオブジェクト
	FrameBase _modeSelectTitle;
	FrameBase _modeTime;
	FrameBase _modeHundred;
	FrameBase _modeEndless;
	FrameBase _modeHowToplay;
	FrameBase _modeRecord;
	FrameBase _modeOption;
	FrameBase _modeTimeText;
	FrameBase _modeHundredText;
	FrameBase _modeEndlessText;
	FrameBase _modeHowToplayText;
	FrameBase _modeRecordText;
	private FrameBase _modeOptionText;
	FrameBase _modeBackLineBottom;
	
	FrameBase _modeBackLineTop;

	Bitmap _ModeParts;
	/**
	 * Tile under the finger, rewritten by OnPush and OnMove and read by OnRelease; None means the
	 * finger is over no tile, so a release then starts nothing.
	 */
	Gamemode _modeSelecting;
	boolean _modeSelected;

	// 連絡系オブジェクト
	FrameBase _modeRate;
	FrameBase _modeMore;
	FrameBase _modeRecommernd;

	EffectManager _effects;
	/**
	 * Set on the release that commits a tile; from then on touches are ignored and Action only
	 * runs the effects until the screen changes.
	 */
	boolean _isModeSelected;

	public ModeSelect(Gamemode newMode, Resources r, Generaldata data,
			GameSystemInfo sysinfo) {
		super(newMode, r, data, sysinfo);

		_ModeBitmap = GameSystemInfo.DecordResource(r, R.drawable.otherparts);
		_ModeParts = GameSystemInfo.DecordResource(r, R.drawable.shirokeshiparts);
		// Skin 2 gives a black background and any other skin gives white, as GetBackColor shows.
		_BackColor = GetBackColor(_GaneralData._Record._SelectSkin);
		// モードオブジェクト

		_modeSelectTitle = new FrameBase(new Point(8, 32), new Point(160, 32),
				new Rect(0, 16, 159, 47));
		// Each tile is placed at a screen point with a 96x96 size and cut from a 48x48 region of
		// the sheet, e.g. Time Attack from (0,320)-(48,368).
		_modeTime = new FrameBase(new Point(112, 80), new Point(96, 96),
				new Rect(0, 320, 48, 368));
		_modeHundred = new FrameBase(new Point(8, 130), new Point(96, 96),
				new Rect(96, 320, 144, 368));
		_modeEndless = new FrameBase(new Point(216, 130), new Point(96, 96),
				new Rect(48, 320, 96, 368));
		_modeHowToplay = new FrameBase(new Point(8, 230), new Point(96, 96),
				new Rect(192, 320, 240, 368));
		_modeRecord = new FrameBase(new Point(216, 230), new Point(96, 96),
				new Rect(144, 320, 192, 368));
		_modeOption = new FrameBase(new Point(112, 280), new Point(96, 96),
				new Rect(240, 320, 288, 368));
		// Labels sit inside their tile, offset by (8,24); for the tile at (112,80) the 80x48 label
		// lands at (120,104).
		_modeTimeText = new FrameBase(new Point(_modeTime._objectPosition.x + 8,
				_modeTime._objectPosition.y + 24), new Point(80, 48), new Rect(
				0, 368, 80, 416));
		_modeHundredText = new FrameBase(new Point(_modeHundred._objectPosition.x + 8,
				_modeHundred._objectPosition.y + 24), new Point(80, 48),
				new Rect(80, 368, 160, 416));
		_modeEndlessText = new FrameBase(new Point(_modeEndless._objectPosition.x + 8,
				_modeEndless._objectPosition.y + 24), new Point(80, 48),
				new Rect(0, 416, 80, 464));
		_modeHowToplayText = new FrameBase(new Point(
				_modeHowToplay._objectPosition.x + 8, _modeHowToplay._objectPosition.y + 24),
				new Point(80, 48), new Rect(80, 416, 160, 464));
		_modeRecordText = new FrameBase(new Point(_modeRecord._objectPosition.x + 8,
				_modeRecord._objectPosition.y + 24), new Point(80, 48), new Rect(
				160, 368, 240, 416));
		_modeOptionText = new FrameBase(new Point(_modeOption._objectPosition.x + 8,
				_modeOption._objectPosition.y + 24), new Point(80, 48), new Rect(
				160, 416, 240, 464));
		_modeBackLineBottom = new FrameBase(new Point(0, 48), new Point(240, 16),
				new Rect(0, 0, 239, 15));
		_modeBackLineTop = new FrameBase(new Point(160, 320), new Point(160, 16),
				new Rect(160, 32, 319, 47));

		// No tile is pending at start, and the effects have not finished.
		_modeSelecting = Gamemode.None;
		_modeSelected = false;

		// The rate, more and recommend buttons are hit-tested only in OnRelease; push and move
		// never change the pending tile for them.
		_modeRate = new FrameBase(new Point(8, 364), new Point(64, 32),
				new Rect(192, 240, 256, 272));
		_modeMore = new FrameBase(new Point(248, 364), new Point(64, 32),
				new Rect(192, 272, 256, 304));
		_modeRecommernd = new FrameBase(new Point(248, 324), new Point(64, 32),
				new Rect(256, 272, 320, 304));
		_effects = new EffectManager();
	}

	/**
	 * Does nothing until a tile is committed. After that, each frame drops finished effects and
	 * advances the rest. Once the list is empty, the pending mode is handed to the base class with
	 * the change flag, and this repeats on every later frame because neither flag is cleared here.
	 */
	@Override
	public void Action(int freamCount) {
		// 毎フレームの処理
		if (_isModeSelected) {

			// エフェクトに関する処理だけ
			_effects.RemoveEffects();
			_effects.StepupEffects();
			if (_effects.IsEmptyEffects()) {
				_modeSelected = true;
			}
			// エフェクトの処理が終了後に、モードの変更を要う
			if (_modeSelected) {
				// モード依存処理
				SetNextMode(_modeSelecting);
				SetChangeMode(true);
			}
		}
	}

	@Override
	public void Draw(Canvas canvas) {
		if (_ModeBitmap != null) {
			Paint draw = new Paint();
			// Tiles and labels are drawn first so the zoom effects appear over them.
			DrawTexts(canvas, draw);
			_effects.DrawEffects(_sysInfo, canvas, draw);
		}
	}

	/**
	 * Draws the back line, the title, the six tile/label pairs and the three link buttons, all
	 * from the same sheet, in back-to-front order.
	 */
	public void DrawTexts(Canvas canvas, Paint paint) {
		_modeBackLineBottom.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeSelectTitle.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeTime.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeTimeText.draw(_ModeBitmap, _sysInfo, canvas, paint);

		_modeHundred.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeHundredText.draw(_ModeBitmap, _sysInfo, canvas, paint);

		_modeEndless.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeEndlessText.draw(_ModeBitmap, _sysInfo, canvas, paint);

		_modeHowToplay.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeHowToplayText.draw(_ModeBitmap, _sysInfo, canvas, paint);

		_modeRecord.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeRecordText.draw(_ModeBitmap, _sysInfo, canvas, paint);

		_modeOption.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeOptionText.draw(_ModeBitmap, _sysInfo, canvas, paint);

		_modeRate.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeMore.draw(_ModeBitmap, _sysInfo, canvas, paint);
		_modeRecommernd.draw(_ModeBitmap, _sysInfo, canvas, paint);
	}

	/**
	 * Maps the raw touch to game coordinates and records which tile, checked in a fixed order,
	 * lies under it; a touch outside all six clears the pending choice.
	 */
	protected void OnPush(MotionEvent action) {
		super.OnPush(action);
		if (!_isModeSelected) {
			Point ptCheck = _sysInfo.GetPosition(action.getX(), action.getY());
			if (_modeTime.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Main_TimeAttack;
			} else if (_modeHundred.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Main_100Box;
			} else if (_modeEndless.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Main_Endless;
			} else if (_modeHowToplay.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.HowToPlay;
			} else if (_modeRecord.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Record;
			} else if (_modeOption.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Option;
			} else {
				_modeSelecting = Gamemode.None;
			}
		}
	}

	/**
	 * Uses the same test as OnPush, so dragging off a tile before release cancels it and dragging
	 * onto another tile switches to it.
	 */
	protected void OnMove(MotionEvent action) {
		super.OnMove(action);
		if (!_isModeSelected) {

			Point ptCheck = _sysInfo.GetPosition(action.getX(), action.getY());
			if (_modeTime.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Main_TimeAttack;
			} else if (_modeHundred.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Main_100Box;
			} else if (_modeEndless.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Main_Endless;
			} else if (_modeHowToplay.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.HowToPlay;
			} else if (_modeRecord.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Record;
			} else if (_modeOption.IsInArea(ptCheck)) {
				_modeSelecting = Gamemode.Option;
			} else {
				_modeSelecting = Gamemode.None;
			}
		}
	}

	/**
	 * Commits the pending tile and queues its zoom effects, then checks the link buttons; after a
	 * commit every later release is ignored.
	 */
	protected void OnRelease(MotionEvent action) {
		super.OnRelease(action);
		Point ptCheck = _sysInfo.GetPosition(action.getX(), action.getY());
		// モードが選択されている場合はタッチしても何も起こらない
		if (!_isModeSelected) {

			if (_modeSelecting != Gamemode.None) {
				_isModeSelected = true;
				// Both start at the option tile's region; each branch below replaces them with the
				// chosen tile and its label, so the pair matches any mode that OnPush or OnMove
				// can set.
				Rect rectDraw = _modeOption._drawRegionSrc;
				Rect rectDrawText = _modeOption._drawRegionSrc;
				if (_modeSelecting == Gamemode.Main_TimeAttack) {
					// 文字を追加
					rectDraw = _modeTime._drawRegionSrc;
					rectDrawText = _modeTimeText._drawRegionSrc;
				} else if (_modeSelecting == Gamemode.Main_Endless) {
					rectDraw = _modeEndless._drawRegionSrc;
					rectDrawText = _modeEndlessText._drawRegionSrc;
				}

				else if (_modeSelecting == Gamemode.Main_100Box) {
					rectDraw = _modeHundred._drawRegionSrc;
					rectDrawText = _modeHundredText._drawRegionSrc;
				} else if (_modeSelecting == Gamemode.Record) {
					rectDraw = _modeRecord._drawRegionSrc;
					rectDrawText = _modeRecordText._drawRegionSrc;
				}

				else if (_modeSelecting == Gamemode.HowToPlay) {
					rectDraw = _modeHowToplay._drawRegionSrc;
					rectDrawText = _modeHowToplayText._drawRegionSrc;
				} else if (_modeSelecting == Gamemode.Option) {
					rectDraw = _modeOption._drawRegionSrc;
					rectDrawText = _modeOptionText._drawRegionSrc;
				}
				// エフェクトの追加

				_effects.AddEffect(new EffectZoomOut(new Point(136, 192),
						new Point(48, 48), 4.0f, 3, rectDraw, _ModeBitmap));
				// The second effect zooms the label from a smaller box just below the first;
				// Action waits for both effects to finish before leaving the screen.
				_effects.AddEffect(new EffectZoomOut(new Point(138, 208),
						new Point(40, 24), 4.0f, 3, rectDrawText, _ModeBitmap));

			}
			// The link checks run on the same release even if a tile was just committed, and each
			// one sets its own flag independently.
			if (_modeRate.IsInArea(ptCheck)) {
				// レーティングが選択されたぞ
				SetRateMode(true);
			}
			if (_modeMore.IsInArea(ptCheck)) {
				// もっとがあったぞ
				SetMoreMode(true);
			}
			if (_modeRecommernd.IsInArea(ptCheck)) {
				SetAppcMode(true);
			}
		}

	}

	// スキン関係の情報提供

	private int GetBackColor(int selectSkin) {
		// Only skin 2 maps to black; every other value, including out-of-range ones, falls through
		// to white.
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

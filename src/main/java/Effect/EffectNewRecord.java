/*
 * Loops a 48x8 sprite through four rows stacked vertically on the sheet, showing each row for 5 of
 * 20 frames. Its own Action method advances the frame counter and wraps it.
 */
package Effect;

import GameObjects.FrameBase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class EffectNewRecord extends EffectsBase {
	int RECORD_START_X = 192;
	int RECORD_START_Y = 192;
	int RECORD_SIZE_W = 48;
	int RECORD_SIZE_H = 8;

	
	public EffectNewRecord(Point Position, Point EffectSize, Bitmap src) {
		super(EffectKind.Effect_Change, Position, EffectSize, src);
		_AllFrame = 20;
		_NowFrame = 0;
	}

	/**
	 * Wraps _NowFrame back to 0 at 20, so it stays within 0 to 19. The base StepUpFrame would
	 * instead stop at 20, after which IsFinished returns true.
	 */
	public void Action() {
		_NowFrame++;

		if ( _AllFrame <= _NowFrame ) {
			_NowFrame = 0;
		}
	}

	/**
	 * The row is _NowFrame / 5. For example, frame 13 gives row 2, which is source y 208 to 216.
	 */
	@Override
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		// 現在のイメージを計算
		int recNum = _NowFrame / 5; // 0～3の値を取る

		// 描く
		FrameBase baseDraw = new FrameBase( _Position, _Size, new Rect(RECORD_START_X, RECORD_START_Y + RECORD_SIZE_H * recNum, RECORD_START_X + RECORD_SIZE_W, 
				RECORD_START_Y + RECORD_SIZE_H * (recNum+1)) );
		// Draws with the caller's paint unchanged, so no fade is applied.
		baseDraw.draw(_bmpSrc, sysinfo, canvas, paint);
	}
}

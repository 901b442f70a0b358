/*
 * Draws one sprite cell centred on the 32x32 cell at Position. Over 10 frames it grows from 32 to
 * 64 pixels while its alpha rises from 0 toward 255. Each Draw call derives the size, position and
 * alpha from _NowFrame alone.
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

public class EffectTouch extends EffectsBase {
	int FADEOUT_FRAME = 10;
	
	/**
	 * The source cell spans x 288 to 319 and y 32 to 63.
	 */
	Rect rectTouch = new Rect(288, 32, 319, 63);
	
	public EffectTouch(Point Position, Bitmap src) {
		super(EffectKind.Effect_Change, Position, new Point(32, 32), src);
		_AllFrame = FADEOUT_FRAME;
	}
	
	@Override
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		Paint draw = new Paint();

		// The formula reduces to _NowFrame / 10 * 255; at frame 4, delframe is 6 and alpha is 102.
		// This condition always holds, because the base class caps _NowFrame at 10.
		if ( _NowFrame <= FADEOUT_FRAME ) {
			int delframe = _AllFrame - _NowFrame;
			draw.setAlpha((int)((double)(1 -  (double)delframe / (double)FADEOUT_FRAME) * 255));
		}

		// サイズ計算
		int PartSize = (int)(32 + (double)_NowFrame / (double)_AllFrame * 32);

		// 表示位置を計算
		Point ptChangePos = new Point( _Position.x + 16 - (PartSize/2), _Position.y + 16 - (PartSize/2) );
		// Position + 16 is the cell centre, and subtracting half of PartSize keeps the sprite
		// centred. At frame 5, PartSize is 48 and the top-left moves 8 pixels up and left.
		Point ptChangeSize = new Point( PartSize, PartSize );

		// 描く
		FrameBase baseText = new FrameBase( ptChangePos, ptChangeSize, rectTouch );
		baseText.draw(_bmpSrc, sysinfo, canvas, draw);
	}
}

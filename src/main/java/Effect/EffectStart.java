/*
 * Shows a six-piece banner placed in 32-pixel steps to the right of Position. It fades in over 5
 * frames and stays opaque until the effect ends at 15 frames. The pieces are created once in the
 * constructor and drawn in order on every Draw call, each with the same fresh Paint.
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

public class EffectStart extends EffectsBase {
	/**
	 * Each plate maps a 32x32 screen box to one piece of the sprite sheet.
	 */
	FrameBase _PlateS;
	FrameBase _PlateT1;
	FrameBase _PlateA;
	FrameBase _PlateR;
	FrameBase _PlateT2;
	FrameBase _PlateEx;

	public EffectStart(EffectKind EffectKind, Point Position, Point EffectSize, Bitmap src) {
		super(EffectKind, Position, EffectSize, src);
		// Source pieces lie in rows y 128 to 143 (32 * 5 - 17), one band above the finish banner's
		// pieces. They start at x 192, 208, 224, 240, 256 and 274.
		_PlateS = new FrameBase(new Point(Position.x + 32 * 0 , Position.y), new Point(32, 32), new Rect(32 * 6, 32 * 4, 32 * 6 + 15, 32 * 5 
				- 17));
		_PlateT1 = new FrameBase(new Point(Position.x + 32 * 1 , Position.y), new Point(32, 32), new Rect(32 * 6 + 16, 32 * 4, 32 * 7 - 1, 32 * 5 
				- 17));
		_PlateA = new FrameBase(new Point(Position.x + 32 * 2 , Position.y), new Point(32, 32), new Rect(32 * 7, 32 * 4, 32 * 7 + 15, 32 * 5 
				- 17));
		_PlateR = new FrameBase(new Point(Position.x + 32 * 3 , Position.y), new Point(32, 32), new Rect(32 * 7 + 16, 32 * 4, 32 * 8 - 1, 32 * 5 
				- 17));
		_PlateT2 = new FrameBase(new Point(Position.x + 32 * 4 , Position.y), new Point(32, 32), new Rect(32 * 8, 32 * 4, 32 * 8 + 17, 32 * 5 
				- 17));
		_PlateEx = new FrameBase(new Point(Position.x + 32 * 5 , Position.y), new Point(32, 32), new Rect(32 * 8 + 18, 32 * 4, 32 * 8 + 31, 32 * 5 
				- 17));
		// Frames 0 to 4 fade in; frames 5 to 14 are opaque.
		_AllFrame = 15;
	}

	@Override
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		Paint draw = new Paint();

		// Alpha is 255 * _NowFrame / 5, so frame 2 gives 102. From frame 5 on, the Paint's default
		// opaque alpha is used.
		if (_NowFrame < 5) {
			double alpha = 255.0*_NowFrame/5.0;
			draw.setAlpha((int)(alpha));
		}
		_PlateS.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateT1.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateA.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateR.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateT2.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateEx.draw(_bmpSrc, sysinfo, canvas, draw);

	}

}

/*
 * Shows a six-piece banner laid out in 32-pixel steps to the right of Position. It fades in over 5
 * frames and stays opaque until the effect ends at 15 frames. The pieces are built once in the
 * constructor, and each Draw reuses them with a fresh Paint, so the caller's paint is not
 * modified.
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

public class EffectReady extends EffectsBase {
	/**
	 * Each plate pairs a 32x32 screen box with a piece of the sprite sheet.
	 */
	FrameBase _PlateR;
	FrameBase _PlateE;
	FrameBase _PlateA;
	FrameBase _PlateD;
	FrameBase _PlateY;
	FrameBase _PlateQuestion;

	
	public EffectReady(EffectKind EffectKind, Point Position, Point EffectSize, Bitmap src) {
		super(EffectKind, Position, EffectSize, src);
		// Source pieces come from rows y 112 to 127 and are stretched into 32x32 boxes. Their
		// right edges end one pixel before the next piece starts; for example the first piece
		// spans x 192 to 207.
		_PlateR = new FrameBase(new Point(Position.x + 32 * 0 , Position.y), new Point(32, 32), new Rect(32 * 6, 32 * 3 + 16, 32 * 6 + 15, 32 * 4 
				- 1));
		_PlateE = new FrameBase(new Point(Position.x + 32 * 1 , Position.y), new Point(32, 32), new Rect(32 * 6 + 16, 32 * 3 + 16, 32 * 7 - 1, 32 * 4 
				- 1));
		_PlateA = new FrameBase(new Point(Position.x + 32 * 2 , Position.y), new Point(32, 32), new Rect(32 * 7, 32 * 3 + 16, 32 * 7 + 15, 32 * 4 
				- 1));
		_PlateD = new FrameBase(new Point(Position.x + 32 * 3 , Position.y), new Point(32, 32), new Rect(32 * 7 + 16, 32 * 3 + 16, 32 * 8 - 1, 32 * 4 
				- 1));
		// This piece ends at x 273 and the next starts at 274, so these two are wider and narrower
		// than the 15-pixel pieces before them.
		_PlateY = new FrameBase(new Point(Position.x + 32 * 4 , Position.y), new Point(32, 32), new Rect(32 * 8, 32 * 3 + 16, 32 * 8 + 17, 32 * 4 
				- 1));
		_PlateQuestion = new FrameBase(new Point(Position.x + 32 * 5 , Position.y), new Point(32, 32), new Rect(32 * 8 + 18, 32 * 3 + 16, 32 * 8 + 31, 32 * 4 
				- 1));
		// Frames 0 to 4 are the fade-in and frames 5 to 14 are opaque.
		_AllFrame = 15;
	}
	
	@Override
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		Paint draw = new Paint();

		// Alpha rises by 51 per frame: 0 at frame 0 and 204 at frame 4. After that the default
		// opaque alpha applies.
		if (_NowFrame < 5) {
			double alpha = 255.0*_NowFrame/5.0;
			draw.setAlpha((int)(alpha));
		}
		_PlateR.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateE.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateA.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateD.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateY.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateQuestion.draw(_bmpSrc, sysinfo, canvas, draw);
		
	}

}

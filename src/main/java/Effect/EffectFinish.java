/*
 * Shows a six-piece banner whose pieces sit side by side in 32-pixel steps to the right of
 * Position. The banner fades in over its first 5 frames and then stays opaque until the effect
 * ends at 25 frames. The pieces are built once in the constructor and reused by every Draw call.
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

public class EffectFinish extends EffectsBase {
	/**
	 * Each plate pairs a 32x32 screen box with one piece of the sprite sheet.
	 */
	FrameBase _PlateF;
	FrameBase _PlateN;
	FrameBase _PlateI1;
	FrameBase _PlateS;
	FrameBase _PlateI2;
	FrameBase _PlateH;

	
	public EffectFinish(EffectKind EffectKind, Point Position, Point EffectSize, Bitmap src) {
		super(EffectKind, Position, EffectSize, src);
		// Every source piece comes from sheet rows y 144 to 159 and is stretched into a 32x32 box.
		// The pieces start at x 192, 208, 224, 240, 256 and 274, so the last two are 18 and 14
		// pixels wide rather than 16.
		_PlateF = new FrameBase(new Point(Position.x + 32 * 0 , Position.y), new Point(32, 32), new Rect(32 * 6, 32 * 4 + 16, 32 * 6 + 16, 32 * 5 
				- 1));
		_PlateN = new FrameBase(new Point(Position.x + 32 * 1 , Position.y), new Point(32, 32), new Rect(32 * 6 + 16, 32 * 4 + 16, 32 * 7, 32 * 5 
				- 1));
		_PlateI1 = new FrameBase(new Point(Position.x + 32 * 2 , Position.y), new Point(32, 32), new Rect(32 * 7, 32 * 4 + 16, 32 * 7 + 16, 32 * 5 
				- 1));
		_PlateS = new FrameBase(new Point(Position.x + 32 * 3 , Position.y), new Point(32, 32), new Rect(32 * 7 + 16, 32 * 4 + 16, 32 * 8, 32 * 5 
				- 1));
		_PlateI2 = new FrameBase(new Point(Position.x + 32 * 4 , Position.y), new Point(32, 32), new Rect(32 * 8, 32 * 4 + 16, 32 * 8 + 18, 32 * 5 
				- 1));
		_PlateH = new FrameBase(new Point(Position.x + 32 * 5 , Position.y), new Point(32, 32), new Rect(32 * 8 + 18, 32 * 4 + 16, 32 * 9, 32 * 5 
				- 1));
		// The first 5 of the 25 frames are the fade-in; the remaining 20 are fully opaque.
		_AllFrame = 25;
	}
	
	@Override
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		Paint draw = new Paint();

		// Alpha rises by 51 per frame from 0 at frame 0, giving 153 at frame 3. From frame 5 on,
		// the new Paint's default opaque alpha is used.
		if (_NowFrame < 5) {
			double alpha = 255.0*_NowFrame/5.0;
			draw.setAlpha((int)(alpha));
		}
		_PlateF.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateN.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateI1.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateS.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateI2.draw(_bmpSrc, sysinfo, canvas, draw);
		_PlateH.draw(_bmpSrc, sysinfo, canvas, draw);

	}

}

/*
 * Draws one sprite-sheet rectangle at a fixed place: it fades in over 15 frames, stays opaque,
 * then fades out over the last 15 frames. Durations shorter than 30 frames are stretched to 30, so
 * both fades always run in full.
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

public class EffectFadeInOut extends EffectsBase {
	int FADEIN_FRAME = 15;
	int FADEOUT_FRAME = 15;
	Rect _rectBase;
	int FadeoutStartFrame = 0;
	
	public EffectFadeInOut(Point Position, Point Size, int DispFrame, Rect rectBase, Bitmap src) {
		super(EffectKind.Effect_Change, Position, Size, src);
		_rectBase = rectBase;
		// With DispFrame 20, _AllFrame becomes 30 and the fade-out starts at 15. With DispFrame
		// 60, the fade-out starts at 45.
		if (DispFrame < FADEIN_FRAME + FADEOUT_FRAME) {
			_AllFrame = FADEIN_FRAME + FADEOUT_FRAME;
			FadeoutStartFrame = FADEIN_FRAME;
		}
		else {
			_AllFrame = DispFrame;
			FadeoutStartFrame = DispFrame - FADEOUT_FRAME;
		}
	}
	
	@Override
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		Paint draw = new Paint();

		// Fade-in is checked first, so at frame 15 in the stretched case alpha is 255. Frames
		// between the two fades keep the new Paint's default opaque alpha.
		if ( _NowFrame <= FADEIN_FRAME ) {
			draw.setAlpha((int)((double)_NowFrame / FADEIN_FRAME * 255));
		}
		else if ( FadeoutStartFrame <= _NowFrame) {
			int DelframeNum = _NowFrame - FadeoutStartFrame;
			// Alpha falls linearly; 5 frames into the fade-out it is (1 - 5/15) * 255 = 170.
			draw.setAlpha((int)((double)(1 -  DelframeNum / (double)FADEOUT_FRAME) * 255));
		}

		// 描く
		FrameBase baseText = new FrameBase( _Position, _Size, _rectBase );
		baseText.draw(_bmpSrc, sysinfo, canvas, draw);
	}
}

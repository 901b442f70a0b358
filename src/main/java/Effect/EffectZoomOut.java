/*
 * Scales one sprite-sheet rectangle around the centre of the StartSize box at CenterPoint. Its
 * size grows linearly from zero to Ratio times StartSize over the effect's length. Alpha fades in
 * over the first 5 frames and out over the last 5, with durations under 10 frames stretched to 10.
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

public class EffectZoomOut extends EffectsBase {
	int FADEIN_FRAME = 5;
	int FADEOUT_FRAME = 5;
	Rect _rectBase;
	int FadeoutStartFrame = 0;
	/**
	 * Ratio is the size multiplier reached at the final frame; 2 means double StartSize.
	 */
	Float _Ratio;
	
	public EffectZoomOut(Point CenterPoint, Point StartSize, Float Ratio, int DispFrame, Rect rectBase, Bitmap src) {
		super(EffectKind.Effect_Change, CenterPoint, StartSize, src);
		_rectBase = rectBase;
		_Ratio = Ratio;
		// DispFrame 8 becomes 10 frames with the fade-out starting at 5. DispFrame 30 starts the
		// fade-out at 25.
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

		// Fade-in is tested first, so at frame 5 in the 10-frame case alpha is 255 rather than
		// starting the fade-out.
		if ( _NowFrame <= FADEIN_FRAME ) {
			draw.setAlpha((int)((double)_NowFrame / FADEIN_FRAME * 255));
		}
		else if ( FadeoutStartFrame <= _NowFrame) {
			int DelframeNum = _NowFrame - FadeoutStartFrame;
			draw.setAlpha((int)((double)(1 -  DelframeNum / (double)FADEOUT_FRAME) * 255));
		}

		// 表示サイズを計算
		Point NowSize = new Point((int)(_Size.x * (_Ratio * _NowFrame / _AllFrame)),
				(int)(_Size.y * (_Ratio * _NowFrame / _AllFrame)));
		// Shifting by half the growth keeps the box centred on _Position + _Size/2. With _Size 32
		// and Ratio 2 over 10 frames, frame 0 is size 0 at offset +16, and frame 10 is size 64 at
		// offset -16.
		Point NowPosition = new Point(_Position.x - (NowSize.x - _Size.x) / 2,
				_Position.y - (NowSize.y - _Size.y) / 2);
				
		// 描く
		FrameBase baseText = new FrameBase( NowPosition, NowSize, _rectBase );
		baseText.draw(_bmpSrc, sysinfo, canvas, draw);

	}
}

/*
 * Plays a five-frame colour-change animation: an arrow tile slides one 32-pixel cell in one of
 * four directions while fading out, and optional red, green and blue guide sprites grow in the
 * cell it moves toward. The constructor picks the arrow's sprite-sheet cell from AddColor and
 * decides up front which guides to draw. Draw then derives alpha, slide offset and guide size from
 * the ratio _NowFrame / _AllFrame, which the base class advances and caps at 5.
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

public class EffectColorChange extends EffectsBase {
	int _Arrow; //矢印の種類
	/**
	 * Size in pixels of one arrow cell, and also how far the arrow slides and where the guides are
	 * placed.
	 */
	int PART_SIZE = 32;
	int PARTICLE_SIZE = 16;
	/**
	 * Each guide is a 16x16 sprite cell that Draw scales to the current PartSize.
	 */
	private Rect HELP_RED	  = new Rect(128, 48,  144, 64);
	private Rect HELP_GREEN = new Rect(144, 48,  160, 64);
	private Rect HELP_BLUE	  = new Rect(160, 48, 176, 64);

	Rect _ArrowRect; //矢印部分の矩形
	Rect _PerticleRect; //パーティクルの矩形
	boolean _isDrawRedHelp; // 赤かく変身時に補助を描くならtrue
	boolean _isDrawBlueHelp; // 青かく変身時に補助を描くならtrue
	boolean _isDrawGreenHelp; // 緑かく変身時に補助を描くならtrue

	public EffectColorChange(EffectKind EffectKind, int AddColor, int ChangedColor, int Arrow, boolean isDrawGuide, Point Position, Point EffectSize, Bitmap src) {
		super(EffectKind, Position, EffectSize, src);

		// 矢印部分の矩形（色と向き）を計算
		_Arrow = Arrow;
		if ( (Arrow == 1) || (Arrow == 2) ) {
			// The arrow tile is column AddColor in the top 32-pixel row; for example AddColor 5
			// gives Rect(160, 0, 192, 32).
			_ArrowRect = new Rect(PART_SIZE * AddColor, 0, PART_SIZE * AddColor + PART_SIZE, PART_SIZE);
		}
		else {
			_ArrowRect = new Rect(PART_SIZE * AddColor, 0, PART_SIZE * AddColor + PART_SIZE, PART_SIZE);
		}

		// パーティクルの矩形（色）
		_PerticleRect = new Rect(PARTICLE_SIZE * ChangedColor, PARTICLE_SIZE * 2, PARTICLE_SIZE *  ChangedColor + PARTICLE_SIZE - 1, PARTICLE_SIZE * 3 - 1);
		
		// 総フレーム数を決定
		_AllFrame = 5;

		// AddColor is read as bit flags: 1 is red, 2 is green and 4 is blue, so AddColor 5 enables
		// the red and blue guides. No guide is drawn when isDrawGuide is false or ChangedColor is
		// -1.
		_isDrawRedHelp =  (((AddColor & 1) == 1) && isDrawGuide && (ChangedColor != -1)); // redがある かつ ガイド表示があるなら
		_isDrawBlueHelp = (((AddColor & 4) == 4) && isDrawGuide && (ChangedColor != -1)); // blueがある かつ ガイド表示があるなら
		_isDrawGreenHelp = (((AddColor & 2) == 2) && isDrawGuide && (ChangedColor != -1)); // greenがある かつ ガイド表示があるなら

	}
	
	@Override
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		// Alpha is set on a Paint created here, so the caller's paint is left unchanged.
		Paint draw = new Paint();

		// Alphaの計算
		if (_NowFrame < _AllFrame) {
			// Alpha falls linearly from 255; at frame 2 of 5 it is 3 * 255 / 5 = 153.
			int alpha = (int)( (double)(_AllFrame - _NowFrame) * 255 / _AllFrame );
			draw.setAlpha( alpha );
		}
		else {
			// Once _NowFrame reaches _AllFrame, the effect is drawn fully transparent.
			draw.setAlpha(0);
		}

		// 移動ベクトルを決定
		int moveXArrow = 0;
		int moveYArrow = 0;
		int putXPart = 0;
		int putYPart = 0;
		// The guide size grows from 16 toward 32 pixels; at frame 2 it is (int)(16 + 0.4 * 16) =
		// 22.
		int PartSize = (int)(PARTICLE_SIZE + (double)_NowFrame / (double)_AllFrame * PARTICLE_SIZE);
		// Values 1 to 4 mean left, right, down and up. Any other value leaves every offset at
		// zero, so the arrow stays in place and the guides are drawn over it.
		switch ( _Arrow ) {
			case 1: // 左に動く
				// The slide reaches a full cell only at the last frame; at frame 3 the offset is
				// -(int)(0.6 * 32) = -19.
				moveXArrow = -(int)( (double)_NowFrame / (double)_AllFrame * PART_SIZE );
				moveYArrow = 0;
				putXPart = -PART_SIZE;
				putYPart = 0;
				break;
			case 2: // 右に動く
				moveXArrow = (int)( (double)_NowFrame / (double)_AllFrame * PART_SIZE );
				moveYArrow = 0;
				putXPart = PART_SIZE;
				putYPart = 0;
				break;
			case 3: // 下に動く
				moveXArrow = 0;
				moveYArrow = (int)( (double)_NowFrame / (double)_AllFrame * PART_SIZE );
				putXPart = 0;
				putYPart = PART_SIZE;
				break;
			case 4: // 上に動く
				moveXArrow = 0;
				moveYArrow = -(int)( (double)_NowFrame / (double)_AllFrame * PART_SIZE );
				putXPart = 0;
				putYPart = -PART_SIZE;
				break;
			default:
				break;
		}

		// 矢印部分を描く
		Point ptBreakPos = new Point(_Position.x + moveXArrow, _Position.y + moveYArrow);
		Point ptArrowSize = new Point(PART_SIZE, PART_SIZE);
		FrameBase ArrowFrame = new FrameBase( ptBreakPos, ptArrowSize, _ArrowRect );
		ArrowFrame.draw(_bmpSrc, sysinfo, canvas, draw);

		// 補助を描く
		// 赤い補助
		if( _isDrawRedHelp ) {
			// Each guide is centred on a fixed point in the neighbouring cell: (16, 8) for red,
			// (8, 24) for blue and (24, 24) for green. Subtracting PartSize/2 keeps it centred
			// while it grows.
			Point ptChangePos = new Point( _Position.x + 16 + putXPart - (PartSize/2), _Position.y + 8 + putYPart - (PartSize/2) );
			Point ptChangeSize = new Point( PartSize, PartSize );
			FrameBase drawRed = new FrameBase( ptChangePos, ptChangeSize, HELP_RED );
			drawRed.draw( _bmpSrc, sysinfo, canvas, draw );
		}
		// 青い補助
		if( _isDrawBlueHelp ) {
			Point ptChangePos = new Point( _Position.x + 8 + putXPart - (PartSize/2), _Position.y + 24 + putYPart - (PartSize/2) );
			Point ptChangeSize = new Point( PartSize, PartSize );
			FrameBase drawBlue = new FrameBase( ptChangePos, ptChangeSize, HELP_BLUE );
			drawBlue.draw( _bmpSrc, sysinfo, canvas, draw );
		}
		// 緑の補助
		if( _isDrawGreenHelp ) {
			Point ptChangePos = new Point( _Position.x + 24 + putXPart - (PartSize/2), _Position.y + 24 + putYPart - (PartSize/2) );
			Point ptChangeSize = new Point( PartSize, PartSize );
			FrameBase drawGreen = new FrameBase( ptChangePos, ptChangeSize, HELP_GREEN );
			drawGreen.draw( _bmpSrc, sysinfo, canvas, draw );
		}

	}
	
}

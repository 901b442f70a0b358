/*
 * Draws a short white flash for cleared blocks: a white square grows from the centre of the effect
 * cell while four small white particles move outward from its corners. Size, place and opacity are
 * all worked out on each call from _NowFrame against the five-frame _AllFrame, both inherited from
 * EffectsBase. Draw therefore keeps no state of its own and shows whatever frame the base class
 * has reached. A higher chain count makes the square grow larger.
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

public class ElaseEffect extends EffectsBase {
	//パーティクル配置のための値
	int OFFSET_PT_X = 16;
	int OFFSET_PT_Y = 16;
	/**
	 * Each particle is drawn 16x16, and PERTICLE_MOVE is how far it travels outward on each axis
	 * by the last frame.
	 */
	int PERTICLE_SIZE = 16;
	int PERTICLE_MOVE = 16;

	//連鎖数
	int _ChainCount=0;

	Rect _WhiteBlock;
	Rect _WhitePerticle;

	//コンストラクタ
	public ElaseEffect(EffectKind EffectKind,int ChainCount,Point Position,Point EffectSize,Bitmap src)
	{
		super(EffectKind,Position,EffectSize,src);
		// Five frames in all; Draw divides by _AllFrame, so it must stay non-zero.
		_AllFrame = 5;
		_ChainCount = ChainCount;
		_WhiteBlock = new Rect(224,0,255,31);
		_WhitePerticle = new Rect(112,32,127,47);
	}

	@Override
	public void Draw(GameSystemInfo sysinfo, Canvas canvas, Paint paint) {

		Paint drawPaint = new Paint();
		// Alpha rises linearly from 195 at frame 0 to 255 at frame 5; at frame 2 it is 255 -
		// 3*60/5 = 219.
		drawPaint.setAlpha(255 - (int)(((double)_AllFrame - (double)_NowFrame) * 60.0 / ((double)_AllFrame)));

		//拡大縮小に応じたサイズ
		Point bombSize = new Point((int)((double)_Size.x * ((1.0 + (double)_ChainCount / 5.0)*(double)_NowFrame/(double)_AllFrame)),
								   (int)((double)_Size.y * ((1.0 + (double) _ChainCount / 5.0)*(double)_NowFrame/(double)_AllFrame)));
		// The square scales from zero to (1 + chain/5) times the cell size and is pulled back by
		// half its growth, so it stays centred; a 32-pixel cell at chain 5, frame 5 gives 64
		// pixels starting 16 left of and above _Position.
		Point drawposition = new Point(_Position.x - (bombSize.x - _Size.x)/2,
									   _Position.y - (bombSize.y - _Size.y)/2);
		FrameBase drawBase = new FrameBase(drawposition,bombSize,_WhiteBlock);
		drawBase.draw(_bmpSrc, sysinfo, canvas, drawPaint);

		//パーティクルの描画
		Point particleSize = new Point(PERTICLE_SIZE,PERTICLE_SIZE);
		// The particles start on the corners of a 32-pixel span (_Position plus 0 or
		// PERTICLE_SIZE), and each moves diagonally outward by PERTICLE_MOVE * frame / 5, so at
		// frame 5 this one sits 16 left of and above _Position.
		Point particleTLpos = new Point((int)((double)_Position.x - (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame),
										(int)((double)_Position.y - (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame));
		FrameBase drawptTL = new FrameBase(particleTLpos,particleSize,_WhitePerticle);
		drawptTL.draw(_bmpSrc,sysinfo,canvas,drawPaint);

		Point particleTRpos = new Point((int)((double)_Position.x + PERTICLE_SIZE + (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame),
										(int)((double)_Position.y - (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame));
		FrameBase drawptTR = new FrameBase(particleTRpos,particleSize,_WhitePerticle);
		drawptTR.draw(_bmpSrc,sysinfo,canvas,drawPaint);

		Point particleBLpos = new Point((int)((double)_Position.x - (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame),
										(int)((double)_Position.y + PERTICLE_SIZE + (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame));
		FrameBase drawptBL = new FrameBase(particleBLpos,particleSize,_WhitePerticle);
		drawptBL.draw(_bmpSrc,sysinfo,canvas,drawPaint);

		Point particleBRpos = new Point((int)((double)_Position.x + PERTICLE_SIZE + (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame),
										(int)((double)_Position.y + PERTICLE_SIZE + (double)PERTICLE_MOVE*(double)_NowFrame/(double)_AllFrame));
		FrameBase drawptBR = new FrameBase(particleBRpos,particleSize,_WhitePerticle);
		drawptBR.draw(_bmpSrc,sysinfo,canvas,drawPaint);
	}
}

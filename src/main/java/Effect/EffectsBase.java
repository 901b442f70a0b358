/*
 * Base class for timed effects: it holds the shared frame counter, the position, the size and the
 * sprite-sheet bitmap. Subclasses set _AllFrame in their constructors and override Draw.
 * StepUpFrame never lets _NowFrame pass _AllFrame, so once an effect finishes, IsFinished stays
 * true.
 */
package Effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

//
// エフェクト系の基底クラス
//
public class EffectsBase {
	EffectKind _EffectKind;          // エフェクト種類
	int _AllFrame;            // エフェクトの所要フレーム数
	int _NowFrame;            // 現在のフレーム数
	Point _Position;          // 描く位置
	Point _Size;              // エフェクトのサイズ
	Bitmap _bmpSrc;           // ビットマップ

	/*
		エフェクトクラスのコンストラクタ
		EffectKind : エフェクト種類
		Point : 発動位置
		Point : エフェクトサイズ
		Bitmap : 描くのに使うビットマップ
	*/
	public EffectsBase(EffectKind EffectKind, Point Position, Point EffectSize, Bitmap src) {
		_EffectKind = EffectKind;
		// A subclass that never sets _AllFrame stays at 0, so it reports finished at once.
		_AllFrame = 0;
		_NowFrame = 0;
		_Position = Position;
		_Size = EffectSize;
		_bmpSrc = src;
	}
	
	// このエフェクトが終了したかを取得
	public boolean IsFinished() {
		// True from the frame that reaches _AllFrame onward, so a 5-frame effect finishes after
		// five steps.
		return _NowFrame >= _AllFrame;
	}
	
	// フレームを進める
	public void StepUpFrame() {
		_NowFrame++;

		// Clamping stops the counter from growing past _AllFrame, so Draw never sees ratios above
		// 1.
		if (_AllFrame < _NowFrame) {
			_NowFrame = _AllFrame;
		}
	}

	// エフェクトを描く
	public void Draw( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {

	}

}

/*
 * Keeps the list of active effects that all its methods share. It advances every effect one frame,
 * draws each one, and drops those that report finished. Finished effects stay in the list, and are
 * still drawn, until RemoveEffects runs. IsEmptyEffects therefore turns true only after that
 * pruning.
 */
package Effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class EffectManager {
	ArrayList<EffectsBase> _effects = new ArrayList<EffectsBase>();
	
	// エフェクトを追加
	public void AddEffect( EffectsBase addeffect ) {
		_effects.add( addeffect );
	}
	
	// 終了したエフェクトを除去
	public void RemoveEffects() {
		// Survivors are copied into a new list in their original order, so nothing is removed
		// while indexing the old one. Null entries are dropped here as well.
		ArrayList<EffectsBase> newlist = new ArrayList<EffectsBase>();

		int effectsize = _effects.size();
		for ( int count = 0; count < effectsize; count ++ ) {
			EffectsBase chkEffect = _effects.get( count );
			if ( (chkEffect != null) && ( ! chkEffect.IsFinished() ) ) {
				newlist.add(chkEffect);
			}
		}

		// Replacing the reference drops finished effects and nulls in one step.
		_effects = newlist;
	}

	// 全エフェクトをコマ送り
	public void StepupEffects() {
		int effectsize = _effects.size();
		for ( int count = 0; count < effectsize; count ++ ) {
			EffectsBase chkEffect = _effects.get( count );
			// Null entries are skipped rather than stepped.
			if (chkEffect != null) {
				chkEffect.StepUpFrame();
			}
		}
	}
	
	// エフェクトを全て描画
	public void DrawEffects( GameSystemInfo sysinfo, Canvas canvas, Paint paint ) {
		int effectsize = _effects.size();
		for ( int count = 0; count < effectsize; count ++ ) {
			EffectsBase chkEffect = _effects.get( count );
			if ( chkEffect != null) {
				// Effects are drawn in insertion order, so later-added effects paint over earlier
				// ones.
				chkEffect.Draw(sysinfo, canvas, paint);
			}
		}
	}

	// エフェクトが残っているかを判定
	public boolean IsEmptyEffects() {
		// Counts finished effects too until RemoveEffects has pruned them.
		return (_effects.size() == 0);
	}

	
}

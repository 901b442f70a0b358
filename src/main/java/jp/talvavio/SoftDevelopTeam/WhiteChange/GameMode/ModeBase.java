/*
 * Base for the game's screens. It holds the shared Generaldata and GameSystemInfo, the Gamemode
 * the screen was built for, its background colour, and the flags a driver polls to learn when and
 * where to switch. Subclasses override Draw, Action and the touch hooks. A screen asks for a
 * transition by calling SetNextMode and then SetChangeMode(true).
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class ModeBase{
	
	/**★★以下共有しているデータ情報★★*/
	Generaldata _GaneralData;
	GameSystemInfo _sysInfo;
	
	/**★★以下保持メンバー★★*/
	/**モードの種別*/
	public Gamemode _nowmode;
	/**次のモード*/
	Gamemode _NextMode;
	/**モードの変更発生*/
	boolean _isChangeMode;
	/**背景の色*/
	public int _BackColor;
	/*評価への導入を表示するか*/
	boolean _isShowRate;
	/*アプリ導入を表示するか*/
	boolean _isShowAppc;
	/*さらにDLを表示*/
	boolean _isShowMore;
	/**
	 * Defaults are no pending change, next mode Logo and a white background. The three show flags
	 * keep Java's default of false.
	 */
	public ModeBase(Gamemode newmode,Resources r,Generaldata data, GameSystemInfo sysinfo){
		_GaneralData=data;
		_sysInfo=sysinfo;
		_nowmode=newmode;
		_isChangeMode=false;
		_NextMode=Gamemode.Logo;
		_BackColor=Color.WHITE;
	}
	/**コンポーネントの描画*/
	public void Draw(Canvas canvas){
	}
	/**コンポーネントのアクション*/
	public void Action(int freamCount){
	}
	/**モードを離れる時の処理*/
	public void LeaveMode(){
	}
	/**タッチアクションの振り分け*/
	public void TouchAction(MotionEvent action){
		// Other action codes, such as ACTION_CANCEL, match no branch and are ignored.
		if(action.getAction()==MotionEvent.ACTION_UP){
			OnRelease(action);
		}else if(action.getAction()==MotionEvent.ACTION_MOVE){
			OnMove(action);
		}else if(action.getAction()==MotionEvent.ACTION_DOWN){
			OnPush(action);
		}
	}
	protected void OnPush(MotionEvent action){}
	protected void OnMove(MotionEvent action){}
	/**指を離したときのイベント*/
	protected void OnRelease(MotionEvent action){}
	/**★★ゲッターとセッター★★*/
	public Gamemode GetNextMode(){return _NextMode;}
	/**
	 * Setting the next mode alone does not trigger a switch; IsChangeMode must also return true.
	 */
	public void SetNextMode(Gamemode mode){_NextMode=mode;}
	public boolean IsChangeMode(){return _isChangeMode;}
	public void SetChangeMode(boolean flag){_isChangeMode=flag;}
	public GameSystemInfo GetGameInfomation(){return _sysInfo;}
	/**
	 * Accessor pairs for the three prompt flags, which start false and change only when a setter
	 * is called.
	 */
	public boolean IsShowRate(){return _isShowRate;}
	public void SetRateMode(boolean flag){_isShowRate=flag;}
	public boolean IsShowMore(){return _isShowMore;}
	public void SetMoreMode(boolean flag){_isShowMore=flag;}
	public boolean IsShowAppc(){return _isShowAppc;}
	public void SetAppcMode(boolean flag){_isShowAppc=flag;}
}

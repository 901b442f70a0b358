/*
 * Plays a looping, hands-off demonstration of the puzzle. A frame counter advanced once per Action
 * call fires scripted Player inputs at fixed frames: block drops and next-block choices. At the
 * same frames it queues fading captions, touch markers and colour hints on an EffectManager. When
 * the counter passes HOWTOFRAME it goes back to zero and the field is reset, so the script
 * replays. Draw layers background frames, player parts, field, help text and then effects, and any
 * finger release asks the driver to return to the title screen.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import Effect.EffectFadeInOut;
import Effect.EffectManager;
import Effect.EffectTouch;

import GameObjects.FrameBase;
import GameObjects.Player;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.GameStage;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class HowToPlayMode extends ModeBase {
	/**★★以下プライベート変数★★*/
	/**ゲームの状態*/
	GameStage _StageMode;
	/**説明を繰り返すまでのフレーム数*/
	int HOWTOFRAME=900;
	/**説明画像の切り出し範囲*/
	Rect _rectFirst = new Rect( 0, 32,143, 63);
	Rect _rectSecond = new Rect( 0, 64,143, 95);
	Rect _rectThird = new Rect( 0, 96,143,127);
	Rect _rectFourth = new Rect( 0,128,143,159);
	/**
	 * Source region on the help sheet for the colour-change marker. The two pattern rectangles
	 * below are cut from _ColorHelp, not _HelpParts. The four caption bands above are consecutive
	 * 32-pixel strips at y 32, 64, 96 and 128, one per stage of the script.
	 */
	Rect _rectChangeColor = new Rect(224, 32,287, 63);
	Rect _rectColorPatternHead = new Rect( 0,192, 95,319);
	Rect _rectColorPatternTail = new Rect(96,208,191,319);
	/**ゲームオーバーを判断*/
	boolean _IsGameover = false;
	/**ゲーム中のスキン画像*/
	Bitmap _GameParts;
	/**ゲーム中のフィールドの画像*/
	Bitmap _GameFieldParts;
	/**説明用の画像*/
	Bitmap _HelpParts;
	/**色の組み合わせ説明用の画像*/
	Bitmap _ColorHelp;
	/**フィールド背景*/
	FrameBase _FieldBack;
	/**ネクストボックス*/
	FrameBase _NextBox;
	/**ドロップウェーティングボックス*/
	FrameBase _DropBox;
	/**スコア用のプレート*/
	FrameBase _ScorePlate;
	/**タイム用のプレート*/
	FrameBase _TimePlate;
	/**ボックス数用のプレート*/
	FrameBase _BoxPlate;
	/**最大チェイン数の表示*/
	FrameBase _MaxChain;
	/**チェインボーナスの表示*/
	FrameBase _ChainScore;
	/**エフェクトの管理用*/
	EffectManager _effects;
	/**How to playのタイトル*/
	FrameBase _HowtoTitle;
	/**タッチテキストの表示*/
	FrameBase _TouchText;
	/**タイマー用のフレーム*/
	int _GameFrame;
	/**プレイヤー*/
	Player _Player;
	
	
	/**
	 * Decodes the skin chosen in the saved record, the field sheet and two help sheets. It then
	 * lays out the fixed frames and creates the Player with this mode's Gamemode and the skin
	 * bitmap.
	 */
	public HowToPlayMode(Gamemode newmode, Resources r, Generaldata data, GameSystemInfo sysinfo){
		super(newmode,r,data, sysinfo);
		
		// GetSkin and GetBackColor read the same _SelectSkin, so block art and background match;
		// for example skin 2 gives the cmy sheet on black.
		_GameParts=GetSkin(_GaneralData._Record._SelectSkin,r);
		_BackColor=GetBackColor(_GaneralData._Record._SelectSkin);
		_GameFieldParts=GameSystemInfo.DecordResource(r, R.drawable.shirokeshibackparts);
		_HelpParts=GameSystemInfo.DecordResource(r, R.drawable.howtoparts);
		_ColorHelp=GameSystemInfo.DecordResource(r, R.drawable.otherparts);
		/*位置セット*/
		_FieldBack=new FrameBase(new Point(90,96),new Point(192,224),new Rect(0,0,191,223));
		_NextBox=new FrameBase(new Point(24,48),new Point(64, 16),new Rect(256,0,319,15));
		_DropBox=new FrameBase(new Point(90,64),new Point(192, 32),new Rect(0,224,191,255));
		_ScorePlate=new FrameBase(new Point(8,160),new Point(64, 16),new Rect(0,256,63,271));
		_TimePlate=new FrameBase(new Point(8,240),new Point(64, 16),new Rect(0,272,63,287));
		_BoxPlate=new FrameBase(new Point(8,240),new Point(64, 16),new Rect(0,288,63,303));
		_MaxChain=new FrameBase(new Point(8,200),new Point(48, 8),new Rect(64,256,111,263));
		_ChainScore=new FrameBase(new Point(8,220),new Point(48, 8),new Rect(64,264,111,271));
		_effects=new EffectManager();
		_HowtoTitle=new FrameBase(new Point(8, 8),new Point(160, 32),new Rect(160, 0, 319, 31));
		_TouchText=new FrameBase(new Point(140, 340),new Point(96, 16),new Rect(0,160,95, 175));
		/*フレームをリセット*/
		_GameFrame=0;
		// The Player must exist before the first Action, which calls SetNextBlock on frame 1.
		_Player=new Player();
		_Player.CreatePlayer(1,_nowmode,_GameParts);
	}
	
	/**★★以下publicオーバーライド★★*/
	
	/**
	 * アクション
	 */
	public void Action(int freamCount){
		
		/*エフェクトの更新*/
		_effects.RemoveEffects();
		// The counter is incremented before the checks, so the first call after construction or a
		// reset sees frame 1 and shows the first caption. Caption stages start at frames 1, 201,
		// 401 and 601.
		_GameFrame++;
		if(_GameFrame==1){
			_effects.AddEffect(new EffectFadeInOut(new Point(24,80),new Point(216,48),200,_rectFirst,_HelpParts));
			_Player.SetNextBlock(1);
		}
		// Each scripted tap drops the waiting block, shows a touch marker above the target column
		// and queues the next block. The marker x is 90 + 32 × column, e.g. AddDropBlock(1,3) puts
		// it at 90 + 96 = 186.
		if(_GameFrame==20){
			_Player.AddDropBlock(1,3);
			_effects.AddEffect(new EffectTouch(new Point(186, 48),_HelpParts));
			_Player.SetNextBlock(2);
		}
		if(_GameFrame==60){
			_Player.AddDropBlock(2,5);
			_effects.AddEffect(new EffectTouch(new Point(250, 48),_HelpParts));
			_Player.SetNextBlock(4);
		}
		if(_GameFrame==100){
			_Player.AddDropBlock(4,1);
			_effects.AddEffect(new EffectTouch(new Point(122, 48),_HelpParts));
			_Player.SetNextBlock(1);
		}
		if(_GameFrame==201){
			_effects.AddEffect(new EffectFadeInOut(new Point(24,80),new Point(216,48),200,_rectSecond,_HelpParts));
		}
		if(_GameFrame==221){
			_Player.AddDropBlock(1,2);
			_effects.AddEffect(new EffectTouch(new Point(154, 48),_HelpParts));
			_Player.SetNextBlock(2);
			// Colour-change markers flash at y 264 in 64-pixel steps (x 80, 144, 208), two per tap
			// at frames 221 and 260.
			_effects.AddEffect(new EffectFadeInOut(new Point(80,264),new Point(64,32),30,_rectChangeColor,_HelpParts));
			_effects.AddEffect(new EffectFadeInOut(new Point(144,264),new Point(64,32),30,_rectChangeColor,_HelpParts));
		}
		if(_GameFrame==260){
			_Player.AddDropBlock(2,4);
			_effects.AddEffect(new EffectTouch(new Point(218, 48),_HelpParts));
			_Player.SetNextBlock(1);
			_effects.AddEffect(new EffectFadeInOut(new Point(144,264),new Point(64,32),30,_rectChangeColor,_HelpParts));
			_effects.AddEffect(new EffectFadeInOut(new Point(208,264),new Point(64,32),30,_rectChangeColor,_HelpParts));
			// The colour-pattern chart is shown in two parts stacked at x 0. The head is 128 high
			// starting at y 130, so the tail starts at 258, directly beneath it.
			_effects.AddEffect(new EffectFadeInOut(new Point(  0,130),new Point(96,128),500,_rectColorPatternHead,_ColorHelp));
			_effects.AddEffect(new EffectFadeInOut(new Point(  0,258),new Point(96,112),500,_rectColorPatternTail,_ColorHelp));
		}
		if(_GameFrame==300){
			_Player.AddDropBlock(1,4);
			_effects.AddEffect(new EffectTouch(new Point(218, 48),_HelpParts));
			_Player.SetNextBlock(1);
		}
		if(_GameFrame==320){
			_Player.AddDropBlock(1,5);
			_effects.AddEffect(new EffectTouch(new Point(250, 48),_HelpParts));
			_Player.SetNextBlock(4);
		}
		if(_GameFrame==340){
			_Player.AddDropBlock(4,4);
			_effects.AddEffect(new EffectTouch(new Point(218, 48),_HelpParts));
			_Player.SetNextBlock(4);
		}
		if(_GameFrame==360){
			_Player.AddDropBlock(4,5);
			_effects.AddEffect(new EffectTouch(new Point(250, 48),_HelpParts));
			_Player.SetNextBlock(4);
		}
		if(_GameFrame==401){
			_effects.AddEffect(new EffectFadeInOut(new Point(24,80),new Point(216,48),200,_rectThird,_HelpParts));
		}
		// The third stage, from frame 420, drops blocks without touch markers.
		if(_GameFrame==420){
			_Player.AddDropBlock(4,0);
			_Player.SetNextBlock(2);
		}
		if(_GameFrame==460){
			_Player.AddDropBlock(2,1);
			_Player.SetNextBlock(1);
		}
		if(_GameFrame==500){
			_Player.AddDropBlock(1,0);
			_Player.SetNextBlock(1);
		}
		if(_GameFrame==601){
			// The fourth caption is given 300 instead of the 200 used by the first three stages.
			_effects.AddEffect(new EffectFadeInOut(new Point(24,80),new Point(216,48),300,_rectFourth,_HelpParts));
		}
		if(_GameFrame==610){
			_Player.AddDropBlock(1,3);
			_Player.SetNextBlock(1);
		}
		if(_GameFrame==620){
			_Player.AddDropBlock(1,2);
			_Player.SetNextBlock(4);
		}
		if(_GameFrame==630){
			_Player.AddDropBlock(4,3);
			_Player.SetNextBlock(4);
		}
		if(_GameFrame==640){
			_Player.AddDropBlock(4,2);
			_Player.SetNextBlock(4);
		}
		if(_GameFrame==680){
			_Player.AddDropBlock(4,1);
			_Player.SetNextBlock(2);
		}
		if(_GameFrame==720){
			_Player.AddDropBlock(2,3);
			_Player.SetNextBlock(2);
		}
		if(_GameFrame==800){
			_Player.AddDropBlock(2,0);
		}
		if(_GameFrame==810){
			_Player.AddDropBlock(2,5);
		}
		// The Player is advanced after this frame's scripted inputs have been queued.
		_Player.Action(_GaneralData);
		// The test is strictly greater than 900, so frame 900 still runs. On frame 901 the counter
		// becomes 0 and the field is reset, and the next call increments it to 1 and replays the
		// script.
		if(_GameFrame>HOWTOFRAME){
			_GameFrame=0;
			_Player.ResetField();
		}
		// Stepping runs last, after this frame's AddEffect calls, so newly added effects are
		// stepped in the same Action call.
		_effects.StepupEffects();
	}
	
	/**描画イベントのオーバーライド*/
	public void Draw(Canvas canvas){
		// The whole frame is skipped when the skin or field bitmap is null.
		if(_GameParts!=null && _GameFieldParts!=null){
			Paint draw=new Paint();
			OnDrawBack(canvas,draw);
			OnDrawPlayerInfo(canvas,draw);
			// Call order sets the layering, and effects are drawn last so captions and touch
			// markers sit over the board.
			OnMain(canvas,draw);
			OnDrawHowto(canvas,draw);
			_effects.DrawEffects(_sysInfo,canvas, draw);
		}
	}

	@Override
	protected void OnRelease(MotionEvent action) {
		// The target is set before the flag, so a caller that sees IsChangeMode true reads Title
		// from GetNextMode.
		SetNextMode(Gamemode.Title);
		SetChangeMode(true);
	}

	@Override
	protected void OnPush(MotionEvent action) {
	}

	@Override
	protected void OnMove(MotionEvent action) {
	}
	
	/**★★以下プライベートメソッド★★*/
	/**背景の表示*/
	private void OnDrawBack(Canvas canvas,Paint paint){
		_FieldBack.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_DropBox.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_NextBox.draw(_GameFieldParts, _sysInfo, canvas, paint);
	}
	/**プレイヤーの情報を表示*/
	private void OnDrawPlayerInfo(Canvas canvas,Paint paint){
		_Player.DrawPushParts(new Point(90,320), _GameParts, _sysInfo, canvas, paint);
		_Player.DrawDropParts(_DropBox.GetPosition(), _GameParts, _sysInfo, canvas, paint);
	}
	/*How to Playの説明画面*/
	private void OnDrawHowto(Canvas canvas,Paint paint){
		_HowtoTitle.draw(_HelpParts, _sysInfo, canvas, paint);
		// Blinks the touch prompt in 10-frame halves. Frames 0–9 and 20–29 give an even quotient
		// and show it, while frames 10–19 hide it.
		if(_GameFrame/10%2==0){
			_TouchText.draw(_HelpParts, _sysInfo, canvas, paint);
		}
	}
	
	/**プレイ画面描画*/
	private void OnMain(Canvas canvas,Paint paint){
		_Player.DrawWaitBlock(new Point(90,288), _GameParts, _sysInfo,canvas, paint);
		_Player.DrawField(new Point(0, 0), _GameParts, _sysInfo,canvas,paint);
		_Player.DrawHelp(new Point(0, 0),_GameParts,_sysInfo,canvas,paint);
		_Player.DrawEffect(_sysInfo, canvas, paint);
		_Player.DrawChain(_GameParts, _sysInfo, canvas, paint);
	}
	/**
	 * Skins 1, 2 and 3 each have their own sheet, and any other value, including 0 or negative,
	 * falls back to the default parts sheet.
	 */
	private Bitmap GetSkin(int selectSkin,Resources r){
		Bitmap ReturnData;
		switch(selectSkin){
		case 1:	
			ReturnData=GameSystemInfo.DecordResource(r, R.drawable.shirokeshipartsskintu);
			break;
		case 2:
			ReturnData=GameSystemInfo.DecordResource(r, R.drawable.shirokeshipartscmy);
			break;
		case 3:
			ReturnData=GameSystemInfo.DecordResource(r, R.drawable.shirokeshipartscpk);
			break;
		default:
			ReturnData=GameSystemInfo.DecordResource(r, R.drawable.shirokeshiparts);
			break;
		}
		return ReturnData;
	}
	/** スキンによって変化させる黒か白*/
	private int GetBackColor(int selectSkin){
		// Only skin 2 gets a black background; every other value gives white.
		int ReturnData;
		switch(selectSkin){
		case 2: ReturnData=Color.BLACK;break;
		default:ReturnData=Color.WHITE;break;
		}
		return ReturnData;
	}
}

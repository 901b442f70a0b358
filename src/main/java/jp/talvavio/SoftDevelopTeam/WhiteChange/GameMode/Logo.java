/*
 * Shows two logos in turn by counting Action calls, then asks for the title screen after frame 30.
 * The first logo is drawn while the count is below 18 and the second from 18 on. LastCount is
 * reset to 0 at frame 1 and frame 18, then climbs by one per call to a cap of 5, and Draw turns it
 * into alpha, so each logo fades in over five frames.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import GameObjects.FrameBase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class Logo extends ModeBase {
	/**★★以下プライベートメンバ変数★★*/
	/**画面遷移までの時間*/
	int NEXTMODE_FREAM=30;
	/**フェードにかかるフレーム数*/
	int AXES_LOGOFRM_FADE=5;
	int FSOFT_LOGOFRM_FADE=5;
	/**フェード開始からのフレーム数*/
	int LastCount=5;
	/** 接触したフラグ*/
	boolean _isCheckFirst=false;
	/**ロゴに残る時間*/
	int _leftfreamcount=0;
	/**★★以下読み込んだ画像データ★★*/
	/**メインロゴ画像*/
	Bitmap _logoBitmap;
	/**最初に表示するロゴ画像*/
	Bitmap _axesLogo;
	
	/**★★以下プライベート表示用メンバ変数★★*/
	/** ロゴ表示のためのフレーム*/
	FrameBase _framelogo;
	/**最初のロゴ表示のためのフレーム*/
	FrameBase _frameAxes;
	
	/**★★以下publicオーバーライド★★*/
	/**コンストラクタ*/
	public Logo(Gamemode newmode,Resources r,Generaldata data,GameSystemInfo sysinfo){
		super(newmode,r,data,sysinfo);
		_logoBitmap=GameSystemInfo.DecordResource(r, R.drawable.logo);
		_axesLogo=GameSystemInfo.DecordResource(r, R.drawable.axesrogo);
		_framelogo=new FrameBase(new Point(0,0),new Point(320,320),new Rect(0,0,319,319));
		// Draws a 530 by 412 source region into a 320 by 247 box placed 37 down from the top.
		_frameAxes=new FrameBase(new Point(0,37),new Point(320, 247),new Rect(0,0,530,412));
	}
	/**アクション-次のモードへのロゴ設定*/
	public void Action(int freamCount){
		_leftfreamcount++;
		
		// LastCount starts at 5 and is clamped there, so the logo stays fully opaque except just
		// after a reset.
		LastCount++;
		if(5<LastCount){
			LastCount=5;
		}
		// Frame 18 is also where Draw switches bitmaps, so the second logo begins transparent
		// rather than popping in.
		if(_leftfreamcount==1){LastCount=0;}
		else if(_leftfreamcount==18){LastCount=0;}
		
		// The condition is greater than 30, so the request is first raised on the 31st call and
		// repeated on every later call until the mode is replaced.
		if(_leftfreamcount>NEXTMODE_FREAM){
			SetNextMode(Gamemode.Title);
			SetChangeMode(true);
		}
	}
	/**描画イベントのオーバーライド*/
	public void Draw(Canvas canvas){
		if(_logoBitmap!=null){
			Paint draw=new Paint();
			if(_leftfreamcount<18){
				// Alpha rises in steps of 51 from 0 at LastCount 0 to 255 at 5.
				draw.setAlpha((int)(LastCount*255.0f/AXES_LOGOFRM_FADE));
				_frameAxes.draw(_axesLogo, _sysInfo, canvas, draw);
			}else{
				draw.setAlpha((int)(LastCount*255.0f/FSOFT_LOGOFRM_FADE));
				_framelogo.draw(_logoBitmap, _sysInfo, canvas, draw);
			}
		}
	}
}

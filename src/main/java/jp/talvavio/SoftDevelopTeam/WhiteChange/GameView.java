/*
 * SurfaceView that runs the game loop. On a single background thread it asks the current mode to
 * act, draws it, switches mode when asked, and forwards the three Show requests to GameMain.
 * Construction loads the saved record, marks newly found installs and loads sounds. The loop
 * starts when the surface is created and stops, with a final save, when the surface is destroyed.
 * Touch events go straight to the current mode on the UI thread, while Action and Draw run on the
 * loop thread.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.ModeBase;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
				
	private GameBody _gamebody;		//モードの情報が入っているクラス
	private GameMain _parentActivity; //親アクティビティの情報が入っているクラス

	private int framecount;

    private ScheduledExecutorService executor;

    public GameView(GameMain parent,Context ctx, GameSystemInfo sysinfo)
	{
        super(ctx);
        
        _parentActivity = parent;
        Resources r = ctx.getResources();
        
        _gamebody = new GameBody(r,sysinfo); //ゲームボディのインスタンス生成
        _gamebody._GeneralData._Record.LoadData(sysinfo._AppPref); //記録の読み込み
        
        //インストール状況の変化を通知
        if(!_gamebody._GeneralData._Record._IsTurnUndeadInstalled && sysinfo._IsTurnundeadInstalled)
        {
        	_gamebody._GeneralData._Record._IsTurnUndeadInstalled = true;
        	_gamebody._GeneralData._Record.SaveData(sysinfo._AppEditor);
        }
        if(!_gamebody._GeneralData._Record._IsCoropakuInstalled && sysinfo._IsCoropakuInstalled)
        {
        	_gamebody._GeneralData._Record._IsCoropakuInstalled = true;
        	_gamebody._GeneralData._Record.SaveData(sysinfo._AppEditor);
        }
        _gamebody._GeneralData.CreateSoundBox(ctx); //サウンドの展開

        // Registering this callback is what lets surfaceCreated start the frame loop.
        getHolder().addCallback(this);
        setFocusable(true);
        requestFocus();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{	
		//単一スレッドで定期的にフレーム処理を行う
		executor =  Executors.newSingleThreadScheduledExecutor();
		// An exception thrown by this Runnable cancels all later runs, which stops the game loop.
		executor.scheduleAtFixedRate(new Runnable() {
			public void run(){
				if(_gamebody != null)
				{
					// nowmode is fetched once per tick, so after ModeChange the Show flags below
					// are still read from the mode that just finished.
					ModeBase nowmode = _gamebody.GetNowMode();
					nowmode.Action(framecount); //時間毎の処理
					
					GameView.this.doDraw(); // 描画処理
					
					//モード変更処理
					if(nowmode.IsChangeMode())
					{
						_gamebody.ModeChange();
					}
					
					//評価依頼処理
					if(nowmode.IsShowRate())
					{
						// Each flag is cleared before the request is forwarded, so a request fires
						// once each time a mode sets it.
						nowmode.SetRateMode(false);
						GameView.this.Showrate();
					}
					//other処理
					if(nowmode.IsShowMore())
					{
						nowmode.SetMoreMode(false);
						GameView.this.Showmore();
					}
					//other処理
					if(nowmode.IsShowAppc())
					{
						nowmode.SetAppcMode(false);
						GameView.this.ShowAppc();
					}
				} 
			}   //1フレームの時間はここで設定:20FPS
		},50,50,TimeUnit.MILLISECONDS);
	}

	protected void doDraw() 
	{
		Canvas canvas = getHolder().lockCanvas();
		canvas.save();
		// The background colour is painted first, so each frame starts from a blank screen before
		// the mode draws.
		canvas.drawColor(_gamebody.GetNowMode()._BackColor);
		
		// キャンバスにそれぞれのシーンにおける描画を行う
		_gamebody.GetNowMode().Draw(canvas);

		canvas.restore();
		
		getHolder().unlockCanvasAndPost(canvas);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) 
	{
		Log.d(getClass().getName(),"surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		// The frame loop stops, and a running frame ends, before the save, the release of the
		// sounds and the surface going.
		executor.shutdown();	   
		try {
			// Waits at most one second for a running frame to finish; an interrupt is ignored and
			// teardown carries on.
			executor.awaitTermination(1, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
		}
		//セーブ処理をする
		_gamebody._GeneralData._Record.SaveData(_gamebody._sysInfo._AppEditor);
		_gamebody._GeneralData.DestoryData();	//サウンドを開放する

		Log.d(getClass().getName(),"surfaceDestroyed");
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		//タッチ時の処理はモードに任せる
		_gamebody.GetNowMode().TouchAction(event);
		// Returning true consumes every touch, so this view keeps receiving the rest of each
		// gesture.
		return true;
	}
	
	//以下のモード別処理は、親側の処理として実行
	public void Showrate()
	{
		if ( _parentActivity != null)
		{
			_parentActivity.ShowRate();
		}
	}

	public void Showmore()
	{
		if ( _parentActivity != null)
		{
			_parentActivity.ShowMore();
		}
	}
	
	public void ShowAppc()
	{    	
		if ( _parentActivity != null)
		{
			_parentActivity.ShowAppc();
		}
	}
}

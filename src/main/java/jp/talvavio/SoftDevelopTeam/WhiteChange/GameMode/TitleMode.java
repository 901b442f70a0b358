/*
 * Shows the title screen: a full-size title image chosen by skin, with a push prompt that blinks
 * from a counter advanced in Action. A release clears the score data and requests the mode-select
 * screen.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import GameObjects.FrameBase;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class TitleMode extends ModeBase {
	Bitmap _titleBitmap;
	Bitmap _titleParts;
	
	/**
	 * Starts at 100 so the prompt stays hidden until the first Action, which wraps it to 0.
	 */
	int _leftfreamcount = 100;
	FrameBase _pushText;
	FrameBase _frameTitle;
	
	public TitleMode(Gamemode nMode, Resources r,Generaldata GaneralData,GameSystemInfo info) {
		super(nMode,r, GaneralData,info);

		// Skin 2 selects the dark title image and black background; every other skin uses the
		// light image and white.
		if( _GaneralData._Record._SelectSkin	== 2)
		{
			  _titleBitmap = GameSystemInfo.DecordResource(r, R.drawable.titleblack);
		      _BackColor = Color.BLACK;
		      
		}
		else
		{
			_titleBitmap = GameSystemInfo.DecordResource(r, R.drawable.title);
		      _BackColor = Color.WHITE;
		}
        _titleParts = GameSystemInfo.DecordResource(r, R.drawable.otherparts);
        
        _pushText = new FrameBase(new Point(88,240),new Point(144,32),new Rect(0,48,144,80));
        
        _frameTitle = new FrameBase(new Point(0,0),new Point(320,320),new Rect(0,0,319,319));
	}

	@Override
	public void Action(int freamCount) {
        _leftfreamcount++;
        // Counts 0 to 19 then wraps, a 20-tick cycle; Draw shows the prompt for values below 10,
        // so it is on for 10 ticks and off for 10.
        if(_leftfreamcount >= 20)
        {
            _leftfreamcount = 0;
        }

	}

	@Override
	public void Draw(Canvas canvas) {
		if(_titleBitmap == null || _titleParts == null)
        {
            return;
        }
        Paint paint = new Paint();

        _frameTitle.draw(_titleBitmap, _sysInfo, canvas, paint);

        if(_leftfreamcount < 10)
            _pushText.draw(_titleParts,_sysInfo,canvas,paint);

	}

	@Override
	protected void OnRelease(MotionEvent event) {
		// The score is cleared before the next mode is chosen, so the following game starts from a
		// reset score.
		_GaneralData._ScoreData.Initalize();
		SetNextMode(Gamemode.SelectMode);
		
		SetChangeMode(true);
	}

}

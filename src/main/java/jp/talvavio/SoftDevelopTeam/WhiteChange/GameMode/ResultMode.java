/*
 * Shows the end-of-game results screen. It decodes two sprite sheets and lays out fixed-position
 * frames cut from them. It picks the mode title, the high score to show and the new-record flag
 * from the result mode it is created for. Each tick, Action advances a blink counter, the rank
 * plate and the new-record effect. Draw then paints the static frames, then the numbers from the
 * shared score data, and finally the new-record effect, but only when the flag is set. A touch
 * release requests the title screen.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import Effect.EffectNewRecord;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;
import GameObjects.RankPlate;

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
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.ScoreData;

public class ResultMode extends ModeBase
{
    

    /**
     * Length of the blink cycle for the continue prompt; Action wraps leftframe once it passes
     * this value, and Draw shows the prompt only in the lower half.
     */
    final int NEXTMODE_FREAM = 20;
    /**
     * Blink counter, advanced only by Action; Draw reads it to decide whether the continue prompt
     * is visible.
     */
    int leftframe = 0;
    FrameBase _ScoreTitle;
    FrameBase _ScoreLines;
    FrameBase _MaxLines;
    FrameBase _ChainLines;
    FrameBase _MaxChainTitle;
    FrameBase _ChainScoreTitle;
    FrameBase _RankTitle;
    FrameBase _Nexttext;
    FrameBase _UnderBackLine;
    FrameBase _ModeTitle;
    FrameBase _backTitle;
    FrameBase _Title;
    FrameBase _HiScore;
	/**
	 * Set once in the constructor and never recomputed, so it reflects the stored high score at
	 * the moment this screen was built.
	 */
	boolean _IsNewRecord;
    Gamemode _Nowmode;
    EffectNewRecord _NewRecord;


    BitmapNumber _number;
    RankPlate _Rank;
    Bitmap _BitmapPartsText;
    Bitmap _BitmapPartsNumber;

    
	public ResultMode(Gamemode nMode, Resources r,Generaldata GameData,GameSystemInfo info)
	{
		super(nMode,r, GameData,info);
		// Skin code 2 gives a black background, every other code white; see GetBackColor.
		_BackColor = GetBackColor(_GaneralData._Record._SelectSkin);
        // Either sheet can be null if decoding fails; Draw checks both and paints nothing in that
        // case.
        _BitmapPartsText = GameSystemInfo.DecordResource(r, R.drawable.otherparts);
        _BitmapPartsNumber = GameSystemInfo.DecordResource(r, R.drawable.shirokeshiparts);
       _number = new BitmapNumber();

	    // In each frame here the source Rect ends one pixel short of the second Point on both
	    // axes, e.g. size 272x16 with Rect (0,0)-(271,15); keep that pattern when adding frames.
	    _backTitle = new FrameBase(new Point(0,48),new Point(272,16),new Rect(0,0,271,15));
        _Title = new FrameBase(new Point(8,32),new Point(160,32),new Rect(0,80,159,111));
        _ScoreTitle = new FrameBase(new Point(8,80),new Point(48,32),new Rect(112,112,159,143));
        _MaxChainTitle = new FrameBase(new Point(8,120),new Point(64,16),new Rect(160,112,223,127));
        _ChainScoreTitle = new FrameBase(new Point(8,140),new Point(64,16),new Rect(160,128,223,143));
        _RankTitle = new FrameBase(new Point(8,160),new Point(64,16),new Rect(160,144,223,159));
        _ScoreLines = new FrameBase(new Point(80,108),new Point(144,8),new Rect(176,16,319,23));
        _MaxLines = new FrameBase(new Point(80,128),new Point(144,8),new Rect(176,16,319,23));
        _ChainLines = new FrameBase(new Point(80,148),new Point(144,8),new Rect(176,16,319,23));
        _Nexttext = new FrameBase(new Point(160,300),new Point(144,32),new Rect(144,48,287,79));
        _UnderBackLine = new FrameBase(new Point(160,316),new Point(160,16),new Rect(160,32,319,47));
       // Result_100Box and Result_TimeAttack get their own title sprite and high score; any other
       // mode falls into the endless branch. DrawScore repeats this same three-way choice, so both
       // places must change together.
       if(nMode == Gamemode.Result_100Box)
        {
            _ModeTitle = new FrameBase(new Point(160,48),new Point(112,16),new Rect(0,128,111,143));
            // Because of >=, a score equal to the stored best also counts as a new record.
            _IsNewRecord = _GaneralData._ScoreData._Score >= _GaneralData._Record._HiScore_HundredMode;
        }
        else if(nMode == Gamemode.Result_TimeAttack)
        {
            _ModeTitle = new FrameBase(new Point(160,48),new Point(112,16),new Rect(0,112,111,127));
            _IsNewRecord = _GaneralData._ScoreData._Score >= _GaneralData._Record._HiScore_TimeAttack;
        }
        else
        {
            _ModeTitle = new FrameBase(new Point(160,48),new Point(112,16),new Rect(0,144,111,159));
            _IsNewRecord = _GaneralData._ScoreData._Score >= _GaneralData._Record._HiScore_EndlessMode;
        }
        _Nowmode = nMode;
        // The score is passed as an int, so the rank plate keeps the value from construction time
        // and later score changes do not reach it.
        _Rank = new RankPlate(_GaneralData._ScoreData._Score,new Point(60,170),_nowmode,64,_BitmapPartsText);

        _HiScore = new FrameBase(new Point(8,260),new Point(80,16),new Rect(160,80,239,95));

        _NewRecord = new EffectNewRecord(new Point(240,100),new Point(60,12),_BitmapPartsText);
        
	}
	
	@Override
	public void Action(int freamCount) {
        leftframe++;
        // Trace: leftframe goes 1, 2, ... 20, then 21 passes the check and resets to 0, so the
        // cycle covers 21 values, 0 through 20.
        if(NEXTMODE_FREAM < leftframe)
            leftframe = 0;

        // Animations advance only here; Draw just paints their current state.
        _Rank.StepFrame();
        _NewRecord.Action();

	}

	@Override
	public void Draw(Canvas canvas) {

		// Decoding in the constructor may have failed; skipping the whole frame avoids drawing
		// with a null bitmap.
		if (_BitmapPartsText == null || _BitmapPartsNumber == null)
		{
			return;
		}

		Paint paint = new Paint();
		
		// Order matters: background frames first, numbers over them, and the new-record effect
		// last so it sits on top.
		DrawResultField(canvas,paint);
        DrawScore(canvas,paint);

        if(_IsNewRecord )
            _NewRecord.Draw(_sysInfo, canvas, paint);
	}



	@Override
	protected void OnRelease(MotionEvent event) {
		// Any release returns to the title screen; the next mode is set before the change flag is
		// raised.
		SetNextMode(Gamemode.Title);
		
		SetChangeMode(true);
	}

    private void DrawResultField(Canvas canvas,Paint paint)
    {
        _backTitle.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _Title.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _ModeTitle.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _ScoreTitle.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _MaxChainTitle.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _ChainScoreTitle.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _RankTitle.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _ScoreLines.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _MaxLines.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _ChainLines.draw(_BitmapPartsText, _sysInfo, canvas, paint);
        _UnderBackLine.draw(_BitmapPartsText, _sysInfo, canvas, paint);

        // Visible while leftframe is 0 to 9, which is 10 of every 21 ticks, so the prompt blinks.
        if(leftframe < (NEXTMODE_FREAM/2))
            _Nexttext.draw(_BitmapPartsText, _sysInfo, canvas, paint);


        _HiScore.draw(_BitmapPartsText, _sysInfo, canvas, paint);


        _Rank.DrawRank(_sysInfo, canvas, paint);

    }
    
    
    private void DrawScore(Canvas canvas,Paint paint)
    {
        // Numbers are read from the shared score data on every draw, so they show its current
        // values rather than a snapshot.
        final ScoreData drawscore = _GaneralData._ScoreData;

        _number.DrawBigNumber(new Point(200,80),
        		   drawscore._Score,
        		    0,
        		    _BitmapPartsNumber,
        		    _sysInfo,
        		    canvas,
        		    paint,
        		    true);

        _number.DrawSmallNumber(new Point(206,120),
                                 drawscore._MaxChain,
                                 0,
                                 _BitmapPartsNumber,
                                _sysInfo,
                                 canvas,
                                 paint,
                                 true);



        _number.DrawSmallNumber(new Point(206,140),
                                drawscore._ChainScore,
                                   0,
                                  _BitmapPartsNumber,
                                 _sysInfo,
                                   canvas,
                                   paint,
                                    true);

        // Same mode split as in the constructor, but the high score shown here is read from the
        // record data on each draw, unlike _IsNewRecord.
        if(_Nowmode == Gamemode.Result_100Box )
        {
            _number.DrawSmallNumber(new Point(206,260),
            		_GaneralData._Record._HiScore_HundredMode,
                    0,
                  _BitmapPartsNumber,
                 _sysInfo,
            	 canvas,
            	 paint,
                  true);

            
        }
        else if(_Nowmode == Gamemode.Result_TimeAttack)
        {
            _number.DrawSmallNumber(new Point(206,260),
            		_GaneralData._Record._HiScore_TimeAttack,
                    0,
                  _BitmapPartsNumber,
                 _sysInfo,
            	 canvas,
            	 paint,
                  true);

           
        }
        else
        {
        	_number.DrawSmallNumber(new Point(206,260),
        			_GaneralData._Record._HiScore_EndlessMode,
        			0,
        			_BitmapPartsNumber,
        			_sysInfo,
        			canvas,
        			paint,
        			true);
            
        }
       

    }
    
    /**
     * Maps a skin code to the background color: 2 gives black, and anything else, including
     * unknown codes, gives white.
     */
    private int GetBackColor(int SkinCode)
    {
    	int iReturnCode;
		switch(SkinCode)
		{
    	case 2:
    		iReturnCode = Color.BLACK;
    		break;
    	default:
    		iReturnCode = Color.WHITE;
    		break;
		}
    	
    	
    	return iReturnCode;
    }
}

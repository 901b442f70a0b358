/*
 * Shows the rank that a final score earns as one cell of a sprite row, with a zoom-out effect
 * behind it. The constructor maps the score to a rank 0..6 through GetRank, using the thresholds
 * of the result mode. RankInit then queues one EffectZoomOut centred on the plate. Each frame,
 * StepFrame advances the EffectManager, and DrawRank draws the effects and then the rank cell over
 * them. Nothing is drawn when the bitmap is null. The thresholds match the offsets in
 * RankGage.SetGage for the matching play mode.
 */
package GameObjects;

import Effect.EffectManager;
import Effect.EffectZoomOut;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class RankPlate
{
	int RANK_E = 0;
	int RANK_D = 1;
	int RANK_C = 2;
	int RANK_B = 3;
	int RANK_A = 4;
	int RANK_S = 5;
	int RANK_SS = 6;
	
	int ROW_START_X = 128;
	int ROW_START_Y = 160;
	int PLATE_ROWSIZE = 32;
	
	/**
	 * Width and height on screen of the drawn rank cell; the constructor overwrites this default.
	 */
	int _drawSize = 64;
	EffectManager _effects;
	
	
	int _Rank;
	Point _Position;
	Gamemode _NowMode;
	Bitmap _bmpDraw;
	
	public RankPlate( int Score , Point Position , Gamemode mode , int drawsize , Bitmap drawsrc )
	{
		_NowMode = mode;
		_Rank = GetRank( mode , Score );
		_drawSize = drawsize;
		_effects = new EffectManager();
		_bmpDraw = drawsrc;
		_Position = Position;
		// Must come last because RankInit reads _Rank, _Position, _drawSize, _bmpDraw and
		// _effects.
		RankInit();
	}
	
	
	public void DrawRank( GameSystemInfo sysinfo , Canvas canvas , Paint draw )
	{
		if( _bmpDraw != null )
		{
			// Effects are drawn first so the rank cell covers them.
			_effects.DrawEffects( sysinfo , canvas , draw );
			// The rank selects a 32-pixel cell in the row, e.g. rank 3 (B) takes source x from 128
			// + 96 = 224 to 256.
			FrameBase base = new FrameBase( _Position , 
					new Point( _drawSize , _drawSize ) , 
					new Rect( 
							ROW_START_X + (_Rank) * PLATE_ROWSIZE , 
							ROW_START_Y , 
							ROW_START_X + PLATE_ROWSIZE + (_Rank) * PLATE_ROWSIZE ,
							ROW_START_Y + PLATE_ROWSIZE ) );
			base.draw( _bmpDraw , sysinfo , canvas , draw );
		}
	}
	
	public void StepFrame()
	{
		// Finished effects are removed before the rest are stepped.
		_effects.RemoveEffects();
		_effects.StepupEffects();
	}
	
	private void RankInit( )
	{
		if( _Rank == RANK_E )
		{
			// Each rank uses a 16x16 cell at x = 240 + 16 * rank. The third argument rises with
			// rank from 2.0 to 8.0, and S and SS share 8.0. Every effect is centred on the middle
			// of the plate.
			_effects.AddEffect( new EffectZoomOut( new Point( _Position.x + _drawSize / 2 , _Position.y + _drawSize / 2 ) , 
					new Point( 16 , 16 ) , 2.0f , 15 , new Rect( 240 , 192 , 256 , 207 ) , _bmpDraw ) );
		}
		else if( _Rank == RANK_D )
		{
			_effects.AddEffect( new EffectZoomOut( new Point( _Position.x + _drawSize / 2 , _Position.y + _drawSize / 2 ) , 
					new Point( 16 , 16 ) , 3.0f , 15 , new Rect( 256 , 192 , 272 , 207 ) , _bmpDraw ) );
		}
		else if( _Rank == RANK_C )
		{
			_effects.AddEffect( new EffectZoomOut( new Point( _Position.x + _drawSize / 2 , _Position.y + _drawSize / 2 ) , 
					new Point( 16 , 16 ) , 4.0f , 15 , new Rect( 272 , 192 , 288 , 207 ) , _bmpDraw ) );
		}
		else if( _Rank == RANK_B )
		{
			_effects.AddEffect( new EffectZoomOut( new Point( _Position.x + _drawSize / 2 , _Position.y + _drawSize / 2 ) , 
					new Point( 16 , 16 ) , 5.0f , 15 , new Rect( 288 , 192 , 304 , 207 ) , _bmpDraw ) );
		}
		else if( _Rank == RANK_A )
		{
			_effects.AddEffect( new EffectZoomOut( new Point( _Position.x + _drawSize / 2 , _Position.y + _drawSize / 2 ) , 
					new Point( 16 , 16 ) , 6.0f , 15 , new Rect( 304 , 192 , 320 , 207 ) , _bmpDraw ) );
		}
		else if( _Rank == RANK_S )
		{
			_effects.AddEffect( new EffectZoomOut( new Point( _Position.x + _drawSize / 2 , _Position.y + _drawSize / 2 ) , 
					new Point( 16 , 16 ) , 8.0f , 15 , new Rect( 320 , 192 , 336 , 207 ) , _bmpDraw ) );
		}
		else if( _Rank == RANK_SS )
		{
			_effects.AddEffect( new EffectZoomOut( new Point( _Position.x + _drawSize / 2 , _Position.y + _drawSize / 2 ) , 
					new Point( 16 , 16 ) , 8.0f , 15 , new Rect( 336 , 192 , 352 , 207 ) , _bmpDraw ) );
		}
				
	}
	
	private int GetRank( Gamemode nowmode , int point )
	{
		int Rank = RANK_E;	//Eランク
		
		// The if statements are not chained, so each threshold met overwrites the last and the
		// highest one reached wins. For example, a 100Box score of 3000 passes 500, 1000 and 2500,
		// giving RANK_B. Modes other than the three Result modes stay RANK_E.
		switch( nowmode )
		{
		case Result_TimeAttack:
			if( point >= 1000 )
			{
				Rank = RANK_D;
			}
			if( point >= 2500 )
			{
			    Rank = RANK_C;
			}
			if( point >= 5000 )
			{
				Rank = RANK_B;
			}
			if( point >= 10000 )
			{
				Rank = RANK_A; 
			}
			if( point >= 15000 )
			{
				Rank = RANK_S;
			}
			if( point >= 25000 )
			{
				Rank = RANK_SS;
			}
			break;
		case Result_100Box:
			if( point >= 500 )
			{
				Rank = RANK_D;
			}
			if( point >= 1000 )
			{
			    Rank = RANK_C;
			}
			if( point >= 2500 )
			{
				Rank = RANK_B;
			}
			if( point >= 5000 )
			{
				Rank = RANK_A; 
			}
			if( point >= 10000 )
			{
				Rank = RANK_S;
			}
			if( point >= 15000 )
			{
				Rank = RANK_SS;
			}
			break;
		case Result_Endless:
			if( point >= 5000 )
			{
				Rank = RANK_D;
			}
			if( point >= 10000 )
			{
			    Rank = RANK_C;
			}
			if( point >= 30000 )
			{
				Rank = RANK_B;
			}
			if( point >= 50000 )
			{
				Rank = RANK_A; 
			}
			if( point >= 100000 )
			{
				Rank = RANK_S;
			}
			if( point >= 300000 )
			{
				Rank = RANK_SS;
			}
		}
		
		return Rank;
		
	}
	//点数からランク条件を満たした物を選ぶ
}

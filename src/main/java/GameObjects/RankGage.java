/*
 * Draws a bar showing progress toward the next rank and moves through gauge kinds 0 to 6 as the
 * score grows. For the current _GageKind and mode, SetGage picks the colour cell, the score span
 * the bar covers (_MaxGage) and the score the span starts from (_PointOffset). The caller passes
 * the running score to UpdateGage and then polls IsRankUp. When the bar is full, IsRankUp advances
 * the kind and reloads these values. Draw scales the fill by _NowGage / _MaxGage.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class RankGage
{
	
	/**
	 * Adjacent 16x16 cells in one row of the sprite sheet, one per gauge colour; SetGage stores
	 * one of them in _GageRect.
	 */
	public Rect VIORET_GAGE = new Rect ( 0 , 352 , 16 , 368 );
	public Rect BLUE_GAGE = new Rect ( 16 , 352 , 32 , 368 );
	public Rect RED_GAGE = new Rect ( 32 , 352 , 48 , 368 );
	public Rect BLOWN_GAGE = new Rect (  48 , 352 , 64 , 368 );
	public Rect GLAY_GAGE = new Rect (  64 , 352 , 80 , 368 );
	public Rect GOLD_GAGE = new Rect ( 80 , 352 , 96 , 368 );
	
	Bitmap _ImageDraw;
	
	public Point _ptStart;
	public Point _ptSize;
	
	public Rect _GageRect;
	public Rect _BackFrame;
	/**
	 * _MaxGage is the score span of the current rank, and _NowGage is the score reached above
	 * _PointOffset.
	 */
	public int _MaxGage;
	public int _NowGage;
	
	public int _PointOffset;
	public int _GageKind;
	
	public Gamemode _nowmode;
	
	public RankGage( Point ptPos , Point ptSize , Rect FramePos , Gamemode nowmode , int GageKind , Bitmap bmp )
	{
		_ptStart = ptPos;
		_ptSize = ptSize;
		_ImageDraw = bmp;
		_BackFrame = FramePos;
		_nowmode = nowmode;
		_GageKind = GageKind;
		_NowGage = 0;
		// Must run here because Draw divides by _MaxGage and draws _GageRect.
		SetGage( );
	}
	
	public void Draw( GameSystemInfo sysinfo , Canvas canvas , Paint paint )
	{
		// For example, _NowGage 250 and _MaxGage 1000 give 0.25, and _ptSize.x 104 gives a fill
		// width of (104 - 4) * 0.25 = 25. The ratio is capped at 1 so the fill never passes the
		// frame.
		double GageRatio = ( double )_NowGage / ( double )_MaxGage;
		if( 1.0 <= GageRatio )
		{
			GageRatio = 1.0;
		}
		
		// The fill sits 2 pixels inside the frame on every side.
		Point ptGageStart = new Point( _ptStart.x + 2 , _ptStart.y + 2 );
		Point GageSize = new Point( ( int )( ( _ptSize.x - 4 ) * GageRatio ) , _ptSize.y - 4 );
		
		FrameBase frmGage = new FrameBase( ptGageStart , GageSize , _GageRect );
		
		frmGage.draw( _ImageDraw ,  sysinfo , canvas , paint );
		
	
		// The frame is drawn after the fill, so it appears on top of it.
		FrameBase frmDraw = new FrameBase( _ptStart , _ptSize , _BackFrame );
		
		frmDraw.draw(  _ImageDraw , sysinfo ,  canvas , paint );
	}
	
	public void UpdateGage( int NowScore )
	{
		// For example, TimeAttack kind 1 has offset 1000, so a score of 1600 gives 600 of a 1500
		// span.
		_NowGage = NowScore - _PointOffset;
	}
	
	/*
	 * ランクあがりしたら新しいランクを、しなければ-1を返す
	 * 
	 */
	public int IsRankUp( )
	{
		int result = -1;
		// Kind 6 is the last one and never advances.
		if( _GageKind == 6 )
		{
			return -1;
		}
		// Advances at most one kind per call. _NowGage stays 0 until the next UpdateGage
		// recomputes it against the new offset, so a score that skipped several ranks climbs one
		// per UpdateGage/IsRankUp cycle.
		if( _MaxGage <= _NowGage )
		{
			_GageKind ++;
			_NowGage = 0;
			SetGage( );
			result = _GageKind;
		}
		
		return result;
	}
	public void SetGage( )
	{
		// Within each mode, the offset plus the span of kinds 0-5 equals the next kind's offset.
		// For example, 100Box kind 2 gives 1000 + 1500 = 2500, which is kind 3's offset. These are
		// the same scores where RankPlate.GetRank changes rank. Kind 6 measures from 0. The else
		// branches cover every mode other than Main_100Box and Main_TimeAttack.
		switch( _GageKind )
		{
		case 0:
			this._GageRect = VIORET_GAGE;
			if( this._nowmode == Gamemode.Main_100Box )
			{
				_MaxGage = 500;
				_PointOffset = 0;
			}
			else if( this._nowmode == Gamemode.Main_TimeAttack )
			{
				_MaxGage = 1000;
				_PointOffset = 0;
			}
			else
			{
				this._MaxGage = 5000;
				_PointOffset = 0;
			}
			break;
		case 1:
			this._GageRect = BLUE_GAGE;
			if( this._nowmode == Gamemode.Main_100Box )
			{
				this._MaxGage = 500;
				_PointOffset = 500;
			}
			else if( this._nowmode == Gamemode.Main_TimeAttack )
			{
				this._MaxGage = 1500;
				_PointOffset = 1000;
			}
			else
			{
				this._MaxGage = 5000;
				_PointOffset = 5000;
			}
			break;
		case 2:
			this._GageRect = RED_GAGE;
			if( this._nowmode == Gamemode.Main_100Box )
			{
				this._MaxGage = 1500;
				_PointOffset = 1000;
			}
			else if( this._nowmode == Gamemode.Main_TimeAttack )
			{
				this._MaxGage = 2500;
				_PointOffset = 2500;
			}
			else
			{
				this._MaxGage = 20000;
				_PointOffset = 10000;
			}
			break;
		case 3:
			this._GageRect = BLOWN_GAGE;
			if( this._nowmode == Gamemode.Main_100Box )
			{
				this._MaxGage = 2500;
				_PointOffset = 2500;
			}
			else if( this._nowmode == Gamemode.Main_TimeAttack )
			{
				this._MaxGage = 5000;
				_PointOffset = 5000;
			}
			else
			{
				this._MaxGage = 20000;
				_PointOffset = 30000;
			}
			
			break;
		case 4:
			this._GageRect = GLAY_GAGE;
			if( this._nowmode == Gamemode.Main_100Box )
			{
				this._MaxGage = 5000;
				_PointOffset = 5000;
			}
			else if( this._nowmode == Gamemode.Main_TimeAttack )
			{
				this._MaxGage = 5000;
				_PointOffset = 10000;
			}
			else
			{
				this._MaxGage = 50000;
				_PointOffset = 50000;
			}
			break;
		case 5:
			this._GageRect = GOLD_GAGE;
			if( this._nowmode == Gamemode.Main_100Box )
			{
				this._MaxGage = 5000;
				_PointOffset = 10000;
			}
			else if( this._nowmode == Gamemode.Main_TimeAttack )
			{
				this._MaxGage = 10000;
				_PointOffset = 15000;
			}
			else
			{
				this._MaxGage = 200000;
				_PointOffset = 100000;
			}
			break;
		case 6:
			this._GageRect = GOLD_GAGE;
			if( this._nowmode == Gamemode.Main_100Box )
			{
				this._MaxGage = 10000;
				_PointOffset = 0;
			}
			else if( this._nowmode == Gamemode.Main_TimeAttack )
			{
				this._MaxGage = 25000;
				_PointOffset = 0;
			}
			else
			{
				this._MaxGage = 300000;
				_PointOffset = 0;
			}
			break;
		}
	}
	
}

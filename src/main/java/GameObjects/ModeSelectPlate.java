/*
 * Shows a three-way selector: a centred panel for the current choice in _nowSelect, with an
 * animated arrow icon at each side. Action advances a frame counter that cycles 0 to 9, and Draw
 * uses it to choose between two arrow animation cells. OnRelease steps _nowSelect back or forward
 * according to which half of the plate was released on, wrapping it within 0..2. Callers read
 * _nowSelect directly.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class ModeSelectPlate
{
	/**
	 * Source rectangles in the sprite bitmap for the panel of each choice; Draw picks one by
	 * _nowSelect 0, 1 or 2.
	 */
	Rect MODE_TIMEATTACK = new Rect ( 240 , 64 , 319 , 79 );
	Rect MODE_HUNDREDBOX = new Rect ( 240 , 80 , 319 , 95 );
	Rect MODE_ENDLESS = new Rect ( 240 , 96 , 319 , 111 );
	
	/**
	 * Left edge of the first arrow animation cell; Draw shifts right by ARROW_SIZE_W for the
	 * second cell.
	 */
	int MODE_RIGHT_ARROW_X = 288;	int MODE_RIGHT_ARROW_Y = 112;
	int MODE_LEFT_ARROW_X = 256 ; int MODE_LEFT_ARROW_Y = 112;
	
	int ARROW_SIZE_W = 16;
	int ARROW_SIZE_H = 32;
	
	int MODEPANEL_W = 160;
	int MODEPANEL_H = 32;
	
	Point _Size;
	Point _Position;
	
	/**
	 * The counter wraps at this value, and Draw divides it by 5, so frames 0-4 show cell 0 and
	 * frames 5-9 show cell 1.
	 */
	int MAX_FRAME_COUNT = 10;
	public int _nowSelect = 0;
	
	int _FrameCount = 0;
	
	public ModeSelectPlate( Point start ,  Point size )
	{
		_nowSelect = 0;
		_FrameCount = 0;
		_Size = size;
		_Position = start;
	}
	
	public void Action( )
	{
		_FrameCount ++;
		if( MAX_FRAME_COUNT <= _FrameCount )
		{
			_FrameCount = 0;
		}
	}
	
	public void Draw( Bitmap bmp , GameSystemInfo sysinfo , Canvas canvas , Paint draw )
	{
		// The empty Rect is only kept if _nowSelect is outside 0..2, which OnRelease prevents.
		Rect mode = new Rect( );
		switch( _nowSelect )
		{
		case 0:
			mode = MODE_TIMEATTACK;
			break;
		case 1:
			mode = MODE_HUNDREDBOX;
			break;
		case 2:
			mode = MODE_ENDLESS;
			break;
		}
		
		// The panel is centred horizontally, e.g. _Position.x 0 and _Size.x 480 put it at 240 - 80
		// = 160.
		FrameBase ModeIcon = new FrameBase( new Point( _Position.x + _Size.x / 2 - MODEPANEL_W / 2 , _Position.y ) , 
				new Point( MODEPANEL_W , MODEPANEL_H ) , mode );
		
		ModeIcon.draw( bmp , sysinfo ,  canvas  ,  draw  );
		
		// For example, with _FrameCount 7, 7 / 5 = 1, so the left arrow's source x runs from 272
		// to 288.
		FrameBase LeftArrowIcon = new FrameBase( new Point( _Position.x, _Position.y ) , 
				new Point( ARROW_SIZE_W , ARROW_SIZE_H ) , new Rect( MODE_LEFT_ARROW_X + _FrameCount / 5 * ARROW_SIZE_W , MODE_LEFT_ARROW_Y ,
						MODE_LEFT_ARROW_X + _FrameCount / 5 * ARROW_SIZE_W + ARROW_SIZE_W , MODE_LEFT_ARROW_Y + ARROW_SIZE_H ) );
		
		LeftArrowIcon.draw( bmp , sysinfo ,  canvas  ,  draw  );
		
		FrameBase RightArrowIcon = new FrameBase( new Point( _Position.x + _Size.x - ARROW_SIZE_W , _Position.y ) , 
				new Point( ARROW_SIZE_W , ARROW_SIZE_H ) , new Rect( MODE_RIGHT_ARROW_X + _FrameCount / 5 * ARROW_SIZE_W , MODE_RIGHT_ARROW_Y ,
						MODE_RIGHT_ARROW_X + ARROW_SIZE_W + _FrameCount / 5 * ARROW_SIZE_W , MODE_RIGHT_ARROW_Y + ARROW_SIZE_H ) );
		RightArrowIcon.draw( bmp , sysinfo ,  canvas  ,  draw  );
		
	}
	
	public void OnRelease( Point click )
	{
		// Both tests include the midpoint, but the else-if means a release exactly there counts as
		// left. Releases outside the plate leave the choice unchanged.
		if( _Position.x <= click.x && _Position.y <= click.y && click.x <= _Position.x + _Size.x / 2 && click.y <= _Position.y + _Size.y )
		{
			_nowSelect --;
		}
		else if( _Position.x + _Size.x / 2 <= click.x && _Position.y <= click.y && click.x <= _Position.x + _Size.x && click.y <= _Position.y + _Size.y )
		{
			_nowSelect ++;
		}
		// Wraps around, so decrementing from 0 gives 2 and incrementing from 2 gives 0.
		if( _nowSelect < 0 )
		{
			_nowSelect = 2;
		}
		if( 3 <= _nowSelect )
		{
			_nowSelect = 0;
		}
	}
}

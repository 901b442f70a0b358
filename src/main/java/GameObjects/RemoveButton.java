/*
 * A touch button drawn from one of two sprite cells, with a small press state in _pushmode.
 * PushButton moves the state from 0 to 1 to 2 and then stops, and ResetButton returns it to 0.
 * Draw shows RECT_RETURN in state 0 and RECT_OK in any other state. IsHitButton tests a point
 * against the button bounds, edges included; the caller decides when to push or reset.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class RemoveButton
{
	
	Point _position;
	Point _size;
	Bitmap _parts;
	
	Rect RECT_RETURN = new Rect( 112 , 256 , 175 , 319 );
	Rect RECT_OK = new Rect( 176 , 256 , 239 , 319 );
	
	
	//0=指離しモード 1=指がいる状態
	public int _pushmode;
	public RemoveButton( Point pos , Point size , Bitmap parts )
	{
		this._position = pos;
		this._size = size;
		this._pushmode = 0;
		this._parts = parts;
	}
	
	public void ResetButton()
	{
		_pushmode = 0;
	}
	/**
	 * A second push sets 2 and later pushes keep it there. The comment above lists only 0 and 1,
	 * but Draw treats 2 the same as 1.
	 */
	public void PushButton()
	{
		if( _pushmode == 0 )
		{
			_pushmode = 1;
		}
		else if( _pushmode == 1 )
		{
			_pushmode = 2;
		}
	}
	
	public boolean IsHitButton( Point ptCheck )
	{
		if( _position.x <= ptCheck.x && _position.y <= ptCheck.y && ptCheck.x <= _position.x + _size.x && 
				ptCheck.y <= _position.y + _size.y )
		{
			return true;
		}
		
		return false;
	}
	
	public void Draw( GameSystemInfo sysinfo , Canvas canvas , Paint paint )
	{
		FrameBase drawPic;
		
		if( _pushmode == 0 )
		{
			drawPic = new FrameBase( _position , _size , RECT_RETURN );
		}
		else
		{
			drawPic = new FrameBase( _position , _size , RECT_OK );
		}
		
		drawPic.draw( _parts , sysinfo , canvas , paint );
	}
	
	
}

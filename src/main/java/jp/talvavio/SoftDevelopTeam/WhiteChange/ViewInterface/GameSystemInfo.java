/*
 * Holds the real screen size and density alongside a fixed 320x480 logical layout, the scale
 * factors between the two, and shared preferences handles. GetPosition maps a touch from device
 * pixels back to layout coordinates, and DecordResource loads bitmaps without density scaling.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class GameSystemInfo {
	
	public boolean _IsTurnundeadInstalled = false;
	
	public boolean _IsCoropakuInstalled = false;
	
	public SharedPreferences.Editor _AppEditor;
	public 	SharedPreferences _AppPref;
	int _BaseWidth;
	int _BaseHeight;
	
	int _RunWidth;
	int _RunHeight;
	float _ScaleWidth;
	float _ScaleHeight;

	float _density;
	float _GameSizeRatio;

	int _GameSizeBase;
	int _GameSizeRun;
	
	int _WidthOffset;	

	
	public GameSystemInfo(WindowManager winmng)
	{
		_BaseWidth = 320;
		_BaseHeight = 480;
		
		_RunWidth = winmng.getDefaultDisplay().getWidth();
		_RunHeight = winmng.getDefaultDisplay().getHeight();
		DisplayMetrics outMetrics = new DisplayMetrics();
		winmng.getDefaultDisplay().getMetrics(outMetrics);
		_density = outMetrics.density;
	    

			// Scale is real size divided by base size; e.g. a 640-pixel-wide screen gives 640 /
			// 320 = 2.0.
			_ScaleWidth = (float)_RunWidth / (float)_BaseWidth;
			_ScaleHeight= (float)_RunHeight / (float)_BaseHeight;
		


		_GameSizeRatio  = (float)_GameSizeRun / (float)_GameSizeBase;
	}

	public float GetScaleW()
	{
		return _ScaleWidth;
	}
	public float GetScaleH()
	{
		return _ScaleHeight;
	}
	
	public int GetNowWidth()
	{
		return _RunWidth;
	}
	
	public int GetNowHeight()
	{
		return _RunHeight;
	}
	public float GetDensity()
	{
		return this._density;
	}
	public  static Bitmap DecordResource(Resources r,int resID)
	{
		BitmapFactory.Options factory = new BitmapFactory.Options();
		// With density scaling off, the bitmap keeps its file's pixel size, so source rectangles
		// given in pixels address the image as drawn.
		factory.inScaled = false;
		return BitmapFactory.decodeResource(r,resID,factory);
	}

	/**
	 * Inverse of the scale: on that 2.0 screen a touch at x 320 maps to layout x 160. The int cast
	 * truncates any fraction.
	 */
	public Point GetPosition(float xmouse,float ymouse)
	{
		return new Point((int)(xmouse / _ScaleWidth),
						 (int)(ymouse / _ScaleHeight));
	}
	public Point GetPosition(Point ptMouse)
	{
		return GetPosition(ptMouse.x,ptMouse.y);
	}

	
}

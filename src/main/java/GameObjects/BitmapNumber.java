/*
 * Draws non-negative integers right-aligned, using digit glyphs laid side by side in a sprite
 * sheet, with digit d read at x = width * d on a fixed row. DrawNumber picks the small 8x16 glyphs
 * or the middle 16x32 glyphs by TextType. Both drawers peel off digits with % 10 and step
 * leftwards, so the given position is the left edge of the ones digit.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.TextType;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

//ビットマップ表現された数字を表示する(数字は連続している想定)
public class BitmapNumber {
	//小事数字のデータ
	int SMALL_PIC_STARTX = 0;
	/**
	 * Small digits sit on the row starting at y=256, 8 wide and 16 high.
	 */
	int SMALL_PIC_STARTY = 256;
	int SMALL_TEXT_WIDTH = 8;
	int SMALL_TEXT_HEIGHT = 16;

	//中事数字のデータ
	int MIDDLE_PIC_STARTX = 0;
	/**
	 * The middle row starts at y=272, just where the small row ends.
	 */
	int MIDDLE_PIC_STARTY = 272;
	int MIDDLE_TEXT_WIDTH = 16;
	int MIDDLE_TEXT_HEIGHT = 32;


	public void DrawNumber(Point position,int value,int period,TextType txType,Bitmap srcBitmap,GameSystemInfo sysinfo,
						   Canvas canvas, Paint paint,boolean isDrawZero)
	{
		switch(txType)
		{
			case small:
				DrawSmallNumber(position,value,period,srcBitmap,sysinfo,canvas,paint,isDrawZero);
				break;
			case Middle:
				DrawBigNumber(position,value,period,srcBitmap,sysinfo,canvas,paint,isDrawZero);
				break;
			// Any other TextType draws nothing.
			default:
				break;
		}
	}

	//数字を描く(右揃え）
	public void DrawSmallNumber(Point position,int value,int period,Bitmap srcBitmap,GameSystemInfo sysinfo,
					   Canvas canvas, Paint paint,boolean isDrawZero)
	{
		// tempNum is used up digit by digit; periodcount counts the digits drawn so far and sets
		// how far left the next one goes.
		int tempNum = value;
		int periodcount = 0;

		//"0"の表示が許可されていないときの判定
		if((value == 0)&&(isDrawZero != true))
		{
			// Zero with isDrawZero false leaves the slot blank.
			return;
		}

		//"0"を1文字だけ描く
		if(value == 0)
		{
			// The loop below would draw nothing for 0, so a single 0 glyph is placed at position,
			// with periodcount still 0.
			Point ptPut = new Point(position.x - SMALL_TEXT_WIDTH * periodcount,position.y);
			FrameBase drawNum = new FrameBase(ptPut,new Point(SMALL_TEXT_WIDTH, SMALL_TEXT_HEIGHT),
					new Rect(SMALL_PIC_STARTX + SMALL_TEXT_WIDTH * tempNum, SMALL_PIC_STARTY,
							SMALL_PIC_STARTX + SMALL_TEXT_WIDTH * (tempNum + 1), SMALL_PIC_STARTY + SMALL_TEXT_HEIGHT));
			drawNum.draw(srcBitmap, sysinfo, canvas, paint);
			return;
		}

		// For example, 123 draws 3 at position.x, 2 at x-8 and 1 at x-16. Negative values fail
		// this test and draw nothing.
		while(tempNum > 0)
		{
			int num = tempNum % 10;
			tempNum = tempNum/10;
			Point ptPut = new Point(position.x - SMALL_TEXT_WIDTH * periodcount,position.y);
			FrameBase drawNum = new FrameBase(ptPut,new Point(SMALL_TEXT_WIDTH, SMALL_TEXT_HEIGHT),
					new Rect(SMALL_PIC_STARTX + SMALL_TEXT_WIDTH * num, SMALL_PIC_STARTY,
							SMALL_PIC_STARTX + SMALL_TEXT_WIDTH * (num + 1), SMALL_PIC_STARTY + SMALL_TEXT_HEIGHT));
			drawNum.draw(srcBitmap, sysinfo, canvas, paint);
			periodcount ++;
		}
	}

	//中事フォントを描く
	public void DrawBigNumber(Point position,int value,int period,Bitmap srcBitmap,GameSystemInfo sysinfo,
							   Canvas canvas, Paint paint,boolean isDrawZero)
	{
		// Same steps as DrawSmallNumber but with 16-pixel steps: 123 puts 3 at x, 2 at x-16 and 1
		// at x-32.
		int tempNum = value;
		int periodcount = 0;

		if((value == 0)&&(isDrawZero != true))
		{
			return;
		}

		//"0"を1文字だけ描く
		if(value == 0)
		{
			Point ptPut = new Point(position.x - MIDDLE_TEXT_WIDTH * periodcount,position.y);
			FrameBase drawNum = new FrameBase(ptPut,new Point(MIDDLE_TEXT_WIDTH, MIDDLE_TEXT_HEIGHT),
					new Rect(MIDDLE_PIC_STARTX + MIDDLE_TEXT_WIDTH * tempNum, MIDDLE_PIC_STARTY,
							MIDDLE_PIC_STARTX + MIDDLE_TEXT_WIDTH * (tempNum + 1), MIDDLE_PIC_STARTY + MIDDLE_TEXT_HEIGHT));
			drawNum.draw(srcBitmap, sysinfo, canvas, paint);
			return;
		}

		while(tempNum > 0)
		{
			int num = tempNum % 10;
			tempNum = tempNum/10;
			Point ptPut = new Point(position.x - MIDDLE_TEXT_WIDTH * periodcount,position.y);
			FrameBase drawNum = new FrameBase(ptPut,new Point(MIDDLE_TEXT_WIDTH, MIDDLE_TEXT_HEIGHT),
					new Rect(MIDDLE_PIC_STARTX + MIDDLE_TEXT_WIDTH * num, MIDDLE_PIC_STARTY,
							MIDDLE_PIC_STARTX + MIDDLE_TEXT_WIDTH * (num + 1), MIDDLE_PIC_STARTY + MIDDLE_TEXT_HEIGHT));
			drawNum.draw(srcBitmap, sysinfo, canvas, paint);
			periodcount ++;
		}
	}
}

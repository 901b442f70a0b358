/*
 * Draws game blocks whose colour is a 3-bit mix of red, green and blue; each view takes the sprite
 * at x = 32 * colour (16 * colour for help icons) on its own sheet row. Draw, DrawBackGround,
 * DrawNext and DrawInfo give the board, background, next-piece and info views. isDrawGuide
 * switches between two kinds of hint: bit markers in Draw when true, and the centred help icon in
 * DrawHelp when false. AddColor mixes colours by OR-ing bits, and -1 marks an empty cell that each
 * method taking a colour skips.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

//ブロックの色を表現するクラス
public class ColorBlock {
	/**
	 * Sheet rows for each view: board at y=0, info at 80, next at 96 and background at 112, with
	 * the 16-pixel help icons at x=128, y=32.
	 */
	int PICTURE_STARTX = 0;
	int PICTURE_STARTY = 0;
	int PICTURE_ASSISTX = 0;
	int PICTURE_ASSISTY = 80;
	int PICTURE_NEXTX = 0;
	int PICTURE_NEXTY = 96;
	int PICTURE_HELPX = 128;
	int PICTURE_HELPY = 32;
	int PICTURE_BACKHELPX = 0;
	int PICTURE_BACKHELPY = 112;

	int BLOCK_SIZE = 32;

	//色
	public int COLOR_EMPTY = -1;
	/**
	 * Red, green and blue are single bits, so mixes are ORs: yellow 3 = 1|2, magenta 5 = 1|4, cyan
	 * 6 = 2|4 and white 7, while black 0 has no bits.
	 */
	public int COLOR_BLACK = 0;
	public int COLOR_RED = 1;
    public int COLOR_GREEN = 2;
    public int COLOR_BLUE = 4;
    public int COLOR_YELLOW = 3;
    public int COLOR_CYAN = 6;
    public int COLOR_MAGENTA = 5;
    public int COLOR_WHITE = 7;

	//描画に関する初期化
	public boolean isDrawGuide = true;

	//補助矩形
	private Rect HELP_RED= new Rect(128,48,144,64);
	/**
	 * 16x16 markers for the primary bits, side by side on the row at y=48.
	 */
	private Rect HELP_GREEN = new Rect(144,48,160,64);
	private Rect HELP_BLUE = new Rect(160,48,176,64);

	public ColorBlock()
	{
	}

	//Block描画
	public void Draw(Bitmap bmpParts,GameSystemInfo sysinfo,Canvas canvas,Paint paint,Point drawpos,int colornum)
	{
		//色が-1のときは描画を行わない
		if(colornum > COLOR_EMPTY) {
			// The sprite for colour n spans x = 32n to 32(n+1); magenta 5 reads x 160 to 192.
			FrameBase drawBlock = new FrameBase(drawpos, new Point(BLOCK_SIZE, BLOCK_SIZE), new Rect(PICTURE_STARTX + BLOCK_SIZE * colornum, PICTURE_STARTY,
                    PICTURE_STARTX + (colornum + 1) * BLOCK_SIZE, PICTURE_STARTY + BLOCK_SIZE));
			drawBlock.draw(bmpParts, sysinfo, canvas, paint);
			if (isDrawGuide) {
				// Each set bit adds its own marker (red at the top centre, blue at the bottom
				// left, green at the bottom right), so magenta 5 shows red and blue and black 0
				// shows none.
				if ((COLOR_RED & colornum) == COLOR_RED) {
					Point ptFrmRed = new Point(drawpos.x + 8, drawpos.y);
					FrameBase drawRed = new FrameBase(ptFrmRed, new Point(16, 16), HELP_RED);
					drawRed.draw(bmpParts, sysinfo, canvas, paint);

				}
				if ((COLOR_BLUE & colornum) == COLOR_BLUE) {
					Point ptFrmBlue = new Point(drawpos.x, drawpos.y + 16);
					FrameBase drawBlue = new FrameBase(ptFrmBlue, new Point(16, 16), HELP_BLUE);
					drawBlue.draw(bmpParts, sysinfo, canvas, paint);
				}

				if ((COLOR_GREEN & colornum) == COLOR_GREEN) {
					Point ptFrmGreen = new Point(drawpos.x + 16, drawpos.y + 16);
					FrameBase drawGreen = new FrameBase(ptFrmGreen, new Point(16, 16), HELP_GREEN);
					drawGreen.draw(bmpParts, sysinfo, canvas, paint);
				}
			}
		}

	}

	//Block描画
	public void DrawBackGround(Bitmap bmpParts,GameSystemInfo sysinfo,Canvas canvas,Paint paint,Point drawpos,int colornum)
	{
		//色が-1のときは描画を行わない
		if(colornum > COLOR_EMPTY) {
			// Same lookup as Draw but on the background row, with no markers.
			FrameBase drawBlock = new FrameBase(drawpos, new Point(BLOCK_SIZE, BLOCK_SIZE), new Rect(PICTURE_BACKHELPX + BLOCK_SIZE * colornum, PICTURE_BACKHELPY,
                    PICTURE_BACKHELPX + (colornum + 1) * BLOCK_SIZE, PICTURE_BACKHELPY + BLOCK_SIZE));
			drawBlock.draw(bmpParts, sysinfo, canvas, paint);

		}

	}

	public void DrawNext(Bitmap bmpParts,GameSystemInfo sysinfo,Canvas canvas,Paint paint,Point drawpos,int colornum)
	{
		//色が-1のときは描画を行わない
		if(colornum > COLOR_EMPTY) {
			Point posDraw = new Point(drawpos.x, drawpos.y);
			FrameBase drawBlock = new FrameBase(posDraw, new Point(BLOCK_SIZE, 16), new Rect(PICTURE_NEXTX + BLOCK_SIZE * colornum, PICTURE_NEXTY,
                    PICTURE_NEXTX + (colornum + 1) * BLOCK_SIZE, PICTURE_NEXTY + 16));
			drawBlock.draw(bmpParts, sysinfo, canvas, paint);

			// Unlike Draw, only an exact primary colour gets a marker, all on the top strip; mixed
			// colours such as yellow show none.
			if (colornum == COLOR_RED) {
				Point ptFrm = new Point(drawpos.x + 8, drawpos.y);
				FrameBase drawhelp = new FrameBase(ptFrm, new Point(16, 16), HELP_RED);
				drawhelp.draw(bmpParts, sysinfo, canvas, paint);
			} else if (colornum == COLOR_BLUE) {
				Point ptFrm = new Point(drawpos.x, drawpos.y);
				FrameBase drawhelp = new FrameBase(ptFrm, new Point(16, 16), HELP_BLUE);
				drawhelp.draw(bmpParts, sysinfo, canvas, paint);
			} else if (colornum == COLOR_GREEN) {
				Point ptFrm = new Point(drawpos.x + 16, drawpos.y);
				FrameBase drawhelp = new FrameBase(ptFrm, new Point(16, 16), HELP_GREEN);
				drawhelp.draw(bmpParts, sysinfo, canvas, paint);
			}
		}

	}

	public void DrawInfo(Bitmap bmpParts,GameSystemInfo sysinfo,Canvas canvas,Paint paint,Point drawpos,int colornum)
	{
		//色が-1のときは描画を行わない
		if(colornum > COLOR_EMPTY) {
			// The info strip fills the lower half of the 32-pixel cell.
			Point posDraw = new Point(drawpos.x, drawpos.y + 16);
			FrameBase drawBlock = new FrameBase(posDraw, new Point(BLOCK_SIZE, 16), new Rect(PICTURE_ASSISTX + BLOCK_SIZE * colornum, PICTURE_ASSISTY,
                    PICTURE_ASSISTX + (colornum + 1) * BLOCK_SIZE, PICTURE_ASSISTY + 16));
			drawBlock.draw(bmpParts, sysinfo, canvas, paint);
		}

	}

	public void DrawHelp(Bitmap bmpParts,GameSystemInfo sysinfo,Canvas canvas,Paint paint,Point drawpos,int colornum,int NowFrame)
	{
		//ガイド非表示のときだけ描く
		if((isDrawGuide != true)&&(colornum > COLOR_EMPTY)) {
			if(colornum == COLOR_WHITE)
			{
				// White alone gets a pulsing background under its icon, drawn with its own Paint
				// so the alpha of the passed paint is left untouched.
				Paint paintDraw = new Paint();
				// Alpha cycles every 20 frames: 180 at frame 0, 80 at frame 10, and down to 0 at
				// frames 18 and 19.
				paintDraw.setAlpha(Math.max(0, (int)(80.0f + 100.0f*(10.0f - (NowFrame % 20))/ (10.0f))));
				FrameBase drawBlockBack = new FrameBase(drawpos, new Point(BLOCK_SIZE, BLOCK_SIZE),
                        new Rect(PICTURE_BACKHELPX + BLOCK_SIZE * colornum, PICTURE_BACKHELPY,
                        PICTURE_BACKHELPX + (colornum + 1) * BLOCK_SIZE, PICTURE_BACKHELPY + BLOCK_SIZE));
				drawBlockBack.draw(bmpParts, sysinfo, canvas, paintDraw);
			}
			// The 16x16 help icon sits centred in the 32-pixel cell.
			Point posDraw = new Point(drawpos.x + 8, drawpos.y + 8);
			FrameBase drawBlock = new FrameBase(posDraw, new Point(16, 16), new Rect(PICTURE_HELPX + colornum*16, PICTURE_HELPY,
                    PICTURE_HELPX + (colornum+1)*16, PICTURE_HELPY + 16));
			drawBlock.draw(bmpParts, sysinfo, canvas, paint);
		}
	}

	public void DrawFullBox(Bitmap bmpParts,GameSystemInfo sysinfo,Canvas canvas,Paint paint,Point drawpos)
	{
		// A fixed sheet region that does not depend on any colour.
		Rect RectBlack = new Rect(256,0,287,31);
		FrameBase drawBlock = new FrameBase(drawpos, new Point(BLOCK_SIZE,BLOCK_SIZE), RectBlack);
		drawBlock.draw(bmpParts, sysinfo, canvas, paint);
	}

	public int AddColor(int BaseColor, int AddColor)
	{
		// Empty stays empty whatever is added; otherwise the bits combine, so AddColor(1, 4) gives
		// 5 and adding a colour already present changes nothing.
		if(BaseColor == COLOR_EMPTY)
		{
			return(COLOR_EMPTY);
		}
		else
		{
			return(BaseColor | AddColor);
		}

	}
}

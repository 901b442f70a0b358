/*
 * Holds a button's place, its two sheet regions and a state; it draws the region for that state
 * and tests points in logical coordinates against its box. State 1 selects the on image, and any
 * other value selects the off image.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

//画像ボタンを表現
public class ImageButton {
    //表示するためのボタンの情報
    public Point _ptStart;
    public Point _ptSize;

    public int _ButtonState;
    Bitmap _ImageDraw;

    //状態0のときのボタン形状
    public Rect _offImage;
    //状態1のときの画像状態
    public Rect _onImage;


    //ボタンの生成
    public ImageButton(Point start,Point size,Rect onRect,Rect offRect,Bitmap bmp) {
        _ptStart = start;
        _ptSize = size;
        _ImageDraw = bmp;
        // Starts in state 0, so the off image shows first.
        _ButtonState = 0;
        _onImage = onRect;
        _offImage = offRect;
    }

    //現在のボタンを表示
    public void Draw(GameSystemInfo sysinfo, Canvas canvas, Paint paint)
    {
        Rect rectDraw = _offImage;
        if(_ButtonState == 1)
        {
            rectDraw = _onImage;
        }

        FrameBase frmDraw = new FrameBase(_ptStart,_ptSize,rectDraw);
        frmDraw.draw(_ImageDraw, sysinfo, canvas, paint);
    }

    //クリックしたかどうかの判定
    public boolean IsHitButton(Point ptCheck)
    {
        // Edges are inclusive, as in FrameBase.IsInArea.
        return((_ptStart.x <= ptCheck.x)&&(_ptStart.y <= ptCheck.y)&&
                (ptCheck.x <= _ptStart.x + _ptSize.x)&&
                (ptCheck.y <= _ptStart.y + _ptSize.y));
    }

    //ボタンの状態遷移関数
    public void ChangeButtonMode(int newMode)
    {
        // Any int is accepted, but only 1 changes the drawn image.
        _ButtonState = newMode;
    }
}

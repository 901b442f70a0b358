/*
 * Stores where a sprite goes, in logical coordinates, and which region of the sheet it uses, then
 * copies that region to the canvas scaled by the view's width and height factors. Position and hit
 * tests stay in logical units; only draw applies the scale.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

//パーツ表示に利用する貼り絵クラス
public class FrameBase {

    //描画する座標
    public Point _objectPosition;
    //描画するサイズ
    Point _objectSize;
    //元データの座標
    public Rect _drawRegionSrc;

    public FrameBase(Point putposition,Point objectsize,Rect partRegion)
    {
        // The Point and Rect references are kept as passed, so a caller who later changes them
        // also moves or reshapes this sprite.
        _objectPosition = putposition;
        _objectSize = objectsize;
        _drawRegionSrc = partRegion;
    }

    //貼り付け
    public void draw(Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas, Paint paint)
    {
        //スケール化しての貼り付け(リサイズに対応するため）
        if(srcBitmap != null) {
            // With position (10,20), size (32,32) and scale 2, the sprite fills (20,40)-(84,104)
            // on the canvas; a null bitmap draws nothing.
            RectF drawRect = new RectF(_objectPosition.x * sysinfo.GetScaleW(),
                    _objectPosition.y * sysinfo.GetScaleH(),
                    (_objectPosition.x + _objectSize.x) * sysinfo.GetScaleW(),
                    (_objectPosition.y + _objectSize.y) * sysinfo.GetScaleH());
            canvas.drawBitmap(srcBitmap, _drawRegionSrc, drawRect, paint);
        }
    }

    //移動
    public void SetPosition(Point newPosition)
    {
        _objectPosition = newPosition;
    }

    //Position取得
    public Point GetPosition()
    {
        return _objectPosition;
    }

    //領域判定
    public boolean IsInArea(Point ptCheck)
    {
        // Every edge counts as inside, so a point at x + width still hits; the point must be in
        // unscaled coordinates.
        return((_objectPosition.x <= ptCheck.x)&&(_objectPosition.y <= ptCheck.y)&&
                (ptCheck.x <= _objectPosition.x + _objectSize.x)&&(ptCheck.y <= _objectPosition.y + _objectSize.y));
    }
}

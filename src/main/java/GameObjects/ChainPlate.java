/*
 * Shows the current chain as a right-aligned middle-size count, a fixed Chain label after it and,
 * for longer chains, a rank label above. Every piece is a FrameBase sprite placed once in the
 * constructor relative to topleft. Draw only chooses which pieces to draw for a given chain
 * number, and a shared BitmapNumber renders the digits.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.TextType;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

//Chainの表示に関するオブジェクト
public class ChainPlate {
    //使用する貼り絵とビットマップ
    FrameBase _ChainBase;
    /**
     * Digit renderer; the constructor makes a new one when null is passed.
     */
    BitmapNumber _Numbitmap;

    //Wowの表示箇所
    FrameBase _WowBase;
    /**
     * All rank labels share the spot 16 above topleft, and Draw picks only one of them.
     */
    FrameBase _GoodBase;
    FrameBase _GreatBase;
    FrameBase _FantasticBase;
    FrameBase _ExcellentBase;

    /**
     * Anchor for the ones digit: with 16-wide digits, that digit spans x+64 to x+80, which is
     * where the Chain label begins.
     */
    Point _StartNumberPosition;

    public ChainPlate(Point topleft,BitmapNumber numBmp)
    {
        if(numBmp == null)
        {
            //numBmpがない場合生成してやる
            _Numbitmap = new BitmapNumber();
        }
        else
        {
            _Numbitmap = numBmp;
        }
        _ChainBase = new FrameBase(new Point(topleft.x + 80,topleft.y + 24), new Point(48,16),new Rect(0,240,47,255));

        //Wow等は現状決め打ちでの配置で設定
        _WowBase = new FrameBase(new Point(topleft.x,topleft.y - 16), new Point(48,16),new Rect(0,208,47,223));
        _GoodBase = new FrameBase(new Point(topleft.x,topleft.y - 16), new Point(48,16),new Rect(0,224,47,239));
        _GreatBase = new FrameBase(new Point(topleft.x,topleft.y - 16), new Point(48,16),new Rect(48,208,95,223));
        _FantasticBase = new FrameBase(new Point(topleft.x,topleft.y - 16), new Point(80,16),new Rect(48,224,127,239));
        _ExcellentBase = new FrameBase(new Point(topleft.x,topleft.y - 16), new Point(80,16),new Rect(96,208,175,223));

        _StartNumberPosition = new Point(topleft.x + 64,topleft.y);
    }

    //連鎖数を表示
    public void Draw(int ChainNum, Bitmap srcBitmap, GameSystemInfo sysinfo, Canvas canvas, Paint paint)
    {
        // A chain of 1 or less draws nothing at all.
        if(ChainNum > 1)
        {
            //Chain数と"Chain"を表示
            _Numbitmap.DrawNumber(_StartNumberPosition, ChainNum, 0, TextType.Middle, srcBitmap,
                    sysinfo, canvas, paint, false);

            //連鎖数が3つ以下のときは盛り上がりエフェクトは無し
            if (ChainNum > 3) {
                //前面に描かれるエフェクト名が変わる
                if (ChainNum <= 5)
                {
                    // Ranks run 4-5 Wow, 6-7 Good, 8-10 Great, 11-15 Fantastic, and 16 or more
                    // Excellent; a chain of 9 draws Great.
                    _WowBase.draw(srcBitmap, sysinfo, canvas, paint);

                } else if (ChainNum <= 7) {
                    _GoodBase.draw(srcBitmap, sysinfo, canvas, paint);

                } else if (ChainNum <= 10) {
                    _GreatBase.draw(srcBitmap, sysinfo, canvas, paint);

                } else if (ChainNum <= 15) {
                    _FantasticBase.draw(srcBitmap, sysinfo, canvas, paint);

                } else {
                    _ExcellentBase.draw(srcBitmap, sysinfo, canvas, paint);

                }
            }

            // The label is drawn after the count and any rank, for every chain above 1.
            _ChainBase.draw(srcBitmap, sysinfo, canvas, paint);
        }
    }

}

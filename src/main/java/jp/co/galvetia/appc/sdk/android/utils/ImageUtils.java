/*
 * Builds small ARGB_8888 bitmaps in code and rescales bitmaps it is given: a filled button with
 * centred text, a half-width arrow triangle and a rotated plus badge. Each method creates a fresh
 * bitmap, draws on it through its own Canvas and Paint, and returns it. No state is shared between
 * calls, so the methods can be called in any order.
 */
package jp.co.galvetia.appc.sdk.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public class ImageUtils {
	private static final String TAG = "AppC";

	public static Bitmap createContentButton(int target_width, int target_height, String text, int bgColor, int textColor) {
		// The division is done on ints before widening to float, so a width of 101 gives centerX
		// 50.0.
		float centerX = target_width / 2;
		float centerY = target_height / 2;
		int w = target_width;
		int h = target_height;

        Bitmap clipArea = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(clipArea);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        // The path traces the whole bitmap edge, so the fill covers every pixel with bgColor
        // before the text goes on.
        Path path = new Path();
        path.moveTo(0,0);
        path.lineTo(w,0);
        path.lineTo(w,h);
        path.lineTo(0,h);
        path.lineTo(0,0);
        c.drawPath(path, paint);

		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(14);
		textPaint.setColor(textColor);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		float textWidth = textPaint.measureText(text);

		/* テキスト描画用にセンタリングする座標のアラインメント */
		textWidth /=2;
		float baseX = centerX - (textWidth);
		// Ascent is negative and descent is positive, so subtracting their mean centres the glyphs
		// vertically. With ascent -13, descent 3 and centerY 20, baseY is 25.
		float baseY = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2;

		c.drawText(text, baseX, baseY, textPaint);

		return clipArea;
	}

	public static Bitmap createTriangle(int target_width, String direction, int color) {
		int w = target_width;
		int h = target_width;
        Bitmap clipArea = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(clipArea);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // For "right" the triangle fills the right half and points at the middle of the right
        // edge; "left" mirrors it onto the left half. Any other string leaves the path empty and
        // the bitmap fully transparent.
        if (direction.equals("right")) {
	        path.moveTo(w/2,0);
	        path.lineTo(w,h/2);
	        path.lineTo(w/2,h);
	        path.lineTo(w/2,0);
        } else if (direction.equals("left")) {
	        path.moveTo(w/2,0);
	        path.lineTo(0,h/2);
	        path.lineTo(w/2,h);
	        path.lineTo(w/2,0);
        }
        c.drawPath(path, paint);

		return clipArea;
	}

	public static Bitmap createSpecialCircle(float rotate_degree) {
		int w = 25;
		int h = 25;

		// With the fixed 25-pixel size, s is 5, the centre is (12, 12) and the circle radius is
		// 10.
		int s = w/5;
        Bitmap clipArea = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(clipArea);
        // The rotation is set before anything is drawn, so it turns every shape below around the
        // centre; 45 degrees turns the plus into an X.
        c.rotate(rotate_degree, w/2, h/2);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#33FFFFFF"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(w/2, h/2, s*2, paint);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        c.drawCircle(w/2, h/2, s*2, paint);

        paint.setColor(Color.parseColor("#FFFFFF"));
        // Because s/3 is 1, this bar spans x 5 to 20 and y 11 to 13. rect2 is the same bar turned
        // upright, which together make a white plus.
        Rect rect1 = new Rect(s, h/2-s/3, w-s, h/2+s/3);
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(rect1, paint);

        Rect rect2 = new Rect(w/2-s/3, s, w/2+s/3, h-s);
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(rect2, paint);

		return clipArea;
	}

	public static Bitmap resizeBitmapToSpecifiedSizeDrawable(Bitmap src, int target_width, int target_height) {
		int newWidth = src.getWidth();
		int newHeight = src.getHeight();

        // クリップ用
        int w = target_width;
		int h = target_height;
        Bitmap clipArea = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(clipArea);
        // The default Paint is opaque, so this rounded rectangle with corner radius 5 serves only
        // as the alpha mask for the SRC_IN draw below.
        c.drawRoundRect(new RectF(0, 0, target_width, target_height), 5, 5, new Paint(Paint.ANTI_ALIAS_FLAG));

		// クリッピング済みイメージ出来上がり
		Bitmap newImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newImage);
		Paint paint = new Paint();
		// クリップイメージ(dist)を描画
		canvas.drawBitmap(clipArea, 0, 0, paint);
		// ベースイメージ(src)とクリップイメージ(dst)が重なっている部分を描画するPaint
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// ベースイメージ(src)の(x,y,width,height)の位置と大きさ
		Rect rect = new Rect(
				0,
				0,
				newWidth,
				newHeight
				);

		// ベースイメージ(src)を描画先全体に描画
		canvas.drawBitmap(src, rect, new Rect(0,0,w,h), paint);

		// The result is src stretched to the target size, ignoring its aspect ratio, with the
		// pixels outside the mask's rounded corners left transparent.
		return newImage;
	}

	public static Bitmap resizeBitmapToSpecifiedSize(Bitmap src, int target_width, int target_height) {
		int w = target_width;
		int h = target_height;
		// Stretches to exactly w by h with filtering, so the aspect ratio is not kept.
		Bitmap newImage = Bitmap.createScaledBitmap(src, w, h, true);

		return newImage;
	}

	// 画面サイズに収まるようにbitmapを拡大縮小して返す
	public static Bitmap resizeBitmapToDisplaySize(Activity activity, Bitmap src) {
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();

		Matrix matrix = new Matrix();

		// アクティビティから画面情報（解像度）を取得
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 480x800 display and a 240x200 source give widthScale 2 and heightScale 4.
		// The scale is then 2 and the result is 480x400, which fits the width.
		float widthScale = (float)dm.widthPixels/srcWidth;
		float heightScale = dm.heightPixels/(float)srcHeight;

		// 縦・横の倍率のうち小さい方で拡大縮小
		if (widthScale > heightScale) {
		matrix.postScale(heightScale, heightScale);
		} else {
		matrix.postScale(widthScale, widthScale);
		}

		// A new bitmap is built from the whole source through the matrix, with filtering on.
		Bitmap dst = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);

		return dst;
	}
}

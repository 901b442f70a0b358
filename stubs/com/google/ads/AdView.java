// Stand-in for the legacy AdMob SDK's AdView (that SDK is not served by the registry): no network;
// once loadAd is called it shows a plain placeholder banner.
package com.google.ads;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class AdView extends View {
	private boolean loaded;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Unlike the SDK, no ad is requested here.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (loaded) {
			canvas.drawColor(Color.DKGRAY);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(20);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("AD", getWidth() / 2, getHeight() / 2 + 7, paint);
		}
	}
}

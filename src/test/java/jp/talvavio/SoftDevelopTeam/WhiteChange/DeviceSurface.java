package jp.talvavio.SoftDevelopTeam.WhiteChange;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part of a SurfaceView, which Robolectric leaves out: the holder's lockCanvas gives
 * a Canvas over a bitmap of the view's size, the last posted bitmap is kept, and Create / Destroy
 * make the callbacks that a device makes when the window shows and hides. _DrawMillis makes each
 * frame that locks the canvas take that long, as on a slow device.
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView {
	/**
	 * The view's drawing thread writes these fields while the test thread reads them.
	 */
	public volatile Bitmap _LastFrame;
	public volatile int _Frames;
	public volatile int _Locks;
	public volatile long _DrawMillis;
	Holder _holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return _holder;
	}

	class Holder extends FakeSurfaceHolder {
		Bitmap _drawing;

		@Override
		public Canvas lockCanvas() {
			// The lock is counted before the delay, so it is visible while a slow frame is still
			// drawing.
			_Locks++;
			try {
				// An interrupt only cuts the delay short. The frame still gets a canvas.
				Thread.sleep(_DrawMillis);
			} catch (InterruptedException e) {
			}
			// A new bitmap on every lock means a posted frame is never drawn over afterwards.
			_drawing = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
			return new Canvas(_drawing);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// Only a posted canvas becomes _LastFrame. A canvas that is locked but never posted is
			// dropped.
			_LastFrame = _drawing;
			_Frames++;
		}
	}

	/** Every SurfaceView under root, in drawing order. */
	public static List<SurfaceView> Find(View root) {
		List<SurfaceView> found = new ArrayList<SurfaceView>();
		if (root instanceof SurfaceView) {
			found.add((SurfaceView) root);
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(Find(((ViewGroup) root).getChildAt(i)));
			}
		}
		return found;
	}

	public static DeviceSurface Of(SurfaceView view) {
		// This works only when DeviceSurface is the configured shadow for SurfaceView.
		return Shadow.extract(view);
	}

	public void Create() {
		// The callbacks run in the order they were added.
		for (SurfaceHolder.Callback callback : _holder.getCallbacks()) {
			callback.surfaceCreated(_holder);
		}
	}

	public void Destroy() {
		for (SurfaceHolder.Callback callback : _holder.getCallbacks()) {
			callback.surfaceDestroyed(_holder);
		}
	}
}

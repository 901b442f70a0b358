/*
 * Activity that builds a test screen with a clock surface, two LinearFloatView items and two
 * buttons. One button opens the agreement dialog through AgreementDialogHelper; the other sends an
 * ordered broadcast and logs when its result comes back. onCreate must create agHelper before any
 * dialog can be shown, because onCreateDialog hands dialog ids to that helper and returns its
 * dialog only for ids it recognises. The inner TestSurface redraws itself on its own scheduled
 * thread between surface creation and destruction.
 */
package jp.co.galvetia.appc.sdk.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jp.co.galvetia.appc.sdk.android.utils.Logger;

public class AppCTest extends Activity {
	LinearLayout linearLayout;
	
	/**
	 * Same values as the platform's MATCH_PARENT (-1) and WRAP_CONTENT (-2) layout constants; FP
	 * and WC below repeat them.
	 */
	private final int FILL_PARENT  = -1;
	private final int WRAP_CONTENT = -2;

    private final static String LOG_TAG_BASE = "appC";
    private final static String LOG_TAG_UTILITY = "appC-STARTER";
    private final static Logger LOGGER = new Logger(LOG_TAG_UTILITY);
 
    private Button button_option;
    private Button button_option2;
    
    private AgreementDialogHelper agHelper = null;

    private final int WC = -2;
    private final int FP = -1;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        agHelper = new AgreementDialogHelper(this);
		
		setContentView(R.layout.main);
		LinearLayout ll            = (LinearLayout)findViewById(R.id.Layout01);
		LinearFloatView lf1 = new LinearFloatView(this, "A", "pink");
		LinearFloatView lf2 = new LinearFloatView(this, "B", "green");
		ll.addView(lf1);
		ll.addView(lf2);
        // サーフェスを用意
		TestSurface test = new TestSurface(this);
        // サーフェス表示用LinearLayout座標を定義
		LinearLayout.LayoutParams rllp = 
			new LinearLayout.LayoutParams(FP, 30);
		// Index 0 puts the surface above the two float views, at full width and 30 pixels high.
		ll.addView(test, 0, rllp);
		
		button_option2 = new Button(this);
		button_option2.setText("ダイアログ起動");
		button_option2.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            	
            	// A fresh Yes listener is set on every click before showDialog, and it only
            	// cancels the dialog.
            	DialogInterface.OnClickListener clickYes = new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    	dialog.cancel();
				    }
				};
				agHelper.setOnClickListenerByYes(clickYes);
            		
                agHelper.showDialog();
            	
            }
        });
		
		button_option = new Button(this);
		button_option.setText("内部GID削除");
		button_option.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            	Intent remove_intent = new Intent("jp.co.galvetia.appc.sdk.android.remote.command.gid.remove");
            	// Ordered broadcast whose final receiver runs after every other receiver, starting
            	// from result code RESULT_OK, data r1 and empty extras. The final receiver only
            	// logs and does not read the result.
            	sendOrderedBroadcast(remove_intent, null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        LOGGER.info(":network:remove id");
                    }
                }, null, Activity.RESULT_OK, "r1", new Bundle());

            }
        });
		
		ll.addView(button_option2);
		ll.addView(button_option);
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog = null;

        // Other ids yield null, which the Activity treats as no dialog to show.
        if(agHelper.isAgreementDialogID(id)){
            dialog = agHelper.alterOnCreateDialog(id);
        }

        return dialog;
    }
    
	/**
	 * Surface view that draws a black background with the current time in milliseconds, refreshed
	 * by one background thread while the surface exists.
	 */
	class TestSurface extends SurfaceView implements SurfaceHolder.Callback {

		private ScheduledExecutorService mSchedule;
		
		public TestSurface(Context context) {
			super(context);

			// SurfaceHolderを取得
			setFocusable(true);
			SurfaceHolder holder = getHolder();
			holder.addCallback(this);
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) { }

		public void surfaceCreated(SurfaceHolder holder) {
			// 処理の実行
			doDraw(holder);
			// Draws one frame at once, then one every 50 ms (about 20 frames a second) from delay
			// 0, so the first two frames come almost together. The executor is created here and
			// shut down in surfaceDestroyed.
			mSchedule = Executors.newSingleThreadScheduledExecutor();
			mSchedule.scheduleAtFixedRate(
					repeatDraw, 0, 50, TimeUnit.MILLISECONDS);
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			// After shutdown no further draws are scheduled, and a running draw is waited for, so
			// the canvas is not locked after the surface has gone.
			mSchedule.shutdown();
			try {
				mSchedule.awaitTermination(1, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			mSchedule = null;
		}

		private Runnable repeatDraw = new Runnable() {
			public void run() {
				doDraw(getHolder());
			}
		};
		/**
		 * Each locked canvas must be handed back with unlockCanvasAndPost, which also shows the
		 * frame. onDraw is called directly here rather than through the view's invalidate path.
		 */
		private void doDraw(SurfaceHolder holder) {
			Canvas canvas = holder.lockCanvas();
			onDraw(canvas);
			holder.unlockCanvasAndPost(canvas);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// １．黒くクリア
			canvas.drawColor(Color.BLACK);

			// ２．時計文字列を書く
			Paint paint = new Paint();
			paint.setColor(Color.GREEN);
			paint.setTextSize(10);
			// Text 10 pixels high with its baseline at y 30, the bottom edge of the 30-pixel-high
			// surface.
			canvas.drawText(String.valueOf(System.currentTimeMillis()), 0, 30, paint);
		}

	}
	
}

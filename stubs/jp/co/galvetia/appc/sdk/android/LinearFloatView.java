// Stand-in for the appC SDK's float ad view, which shows an ad from the ad service: a plain view
// filled with the named colour, showing the given word.
package jp.co.galvetia.appc.sdk.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LinearFloatView extends LinearLayout {
	public LinearFloatView(Context context, String text, String color) {
		super(context);
		TextView label = new TextView(context);
		label.setText(text);
		label.setTextColor(Color.BLACK);
		label.setGravity(Gravity.CENTER);
		// Color.parseColor knows no "pink"
		label.setBackgroundColor(color.equals("pink") ? 0xffffc0cb : Color.parseColor(color));
		addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 40));
	}
}

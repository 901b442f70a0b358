// Stand-in for the appC SDK's recommendation screen, which lists apps fetched from the ad service:
// a plain activity with no network.
package jp.co.galvetia.appc.sdk.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class FloatContents extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("おすすめアプリ");
		text.setGravity(Gravity.CENTER);
		setContentView(text);
	}
}

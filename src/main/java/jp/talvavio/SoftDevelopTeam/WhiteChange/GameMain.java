/*
 * Activity that sets up the screen as a vertical layout, with an ad banner on top and the game
 * surface below it filling the rest of the height. Before the view is built, it fills the system
 * info with the preferences store and editor and with flags saying whether two other packages are
 * installed; GameView then reads these. The public Show methods open a web page or another
 * activity, and GameView calls them when a mode asks.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import jp.co.galvetia.appc.sdk.android.FloatContents;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;

public class GameMain extends Activity {
	
	// 広告表示領域
	private int Ad_HeightSize = 50;
	// プリファレンスキー
	private String STR_PREF_KEY = "DataScores";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        LinearLayout layoutAct = new LinearLayout(this);
        layoutAct.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params_act = new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.FILL_PARENT,
        		ViewGroup.LayoutParams.WRAP_CONTENT
        		);
        layoutAct.setLayoutParams(params_act);
        
        // システム情報更新
        GameSystemInfo sysinfo = new GameSystemInfo(getWindowManager());
        sysinfo._AppPref = getSharedPreferences(STR_PREF_KEY,MODE_PRIVATE);
        sysinfo._AppEditor = sysinfo._AppPref.edit();
        
        try{
        	// Creating a package context succeeds only if the package is installed.
        	// NameNotFoundException means the package is absent, and a SecurityException is
        	// treated the same way.
        	createPackageContext("jp.talvavio.SoftDevelopTeam.TurnUndead", Context.CONTEXT_RESTRICTED);
        	sysinfo._IsTurnundeadInstalled = true;
        }
        catch(PackageManager.NameNotFoundException | SecurityException e)
        {
        	sysinfo._IsTurnundeadInstalled = false;
        }
        
        try{
        	createPackageContext("jp.talvavio.SoftDevelopTeam.CoroPaku", Context.CONTEXT_RESTRICTED);
        	sysinfo._IsCoropakuInstalled = true;
        }
        catch(PackageManager.NameNotFoundException | SecurityException e)
        {
        	sysinfo._IsCoropakuInstalled = false;
        }
        
        // メインビュー
        LinearLayout.LayoutParams paramsCon = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.FILL_PARENT
        		);
        paramsCon.weight = 0.0f;
        // The game view gets the screen height minus the banner height, so both fit on one screen.
        int viewHeight = sysinfo.GetNowHeight() - AdSize.BANNER.getHeight();

     // AdMob
        AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT ));
        adView.loadAd(new AdRequest());
        // The banner is added first so it sits above the game view in the vertical layout, at the
        // banner's fixed width and height.
        layoutAct.addView(adView,AdSize.BANNER.getWidth(), AdSize.BANNER.getHeight());
        
        // The GameView constructor reads the preferences and the install flags, so sysinfo must be
        // filled before this line.
        GameView gameView = new GameView(this,this,sysinfo );

        gameView.setLayoutParams(paramsCon);
        layoutAct.addView(gameView,sysinfo.GetNowWidth(), viewHeight);
        
	    //タイトルを非表示
	    requestWindowFeature(Window.FEATURE_NO_TITLE); 
	    //画面スリープ無効化
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature above has to come before setContentView, because the platform
        // rejects window features requested after the content is set.
        setContentView(layoutAct);
    }
    
    public void ShowRate()
    {
		String ratepage = "http://market.android.com/details?id=jp.talvavio.SoftDevelopTeam.WhiteChange";
		// ACTION_VIEW on a web address lets the system choose an app to show the page.
		Intent intentrate = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(ratepage));
		startActivity(intentrate);
    }

    public void ShowMore()
    {
		String morepage = "http://www.developer.example/works/workpage.html";
    	Intent intentmore = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(morepage));
		startActivity(intentmore);    	
    }

    public void ShowAppc()
    {
        Intent it = new Intent(this,FloatContents.class);
        it.setAction(Intent.ACTION_VIEW);
        startActivity(it);
    }

}

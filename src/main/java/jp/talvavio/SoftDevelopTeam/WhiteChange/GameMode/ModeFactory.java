/*
 * Maps a Gamemode to the screen object that handles it, passing the same resources and shared data
 * to each. The three Main_ values all build MainMode and the three Result_ values all build
 * ResultMode. Each receives the Gamemode it was created for as _nowmode.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import android.content.res.Resources;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class ModeFactory {
	public static ModeBase CreateMode(Gamemode Newmode,Resources r,Generaldata data,GameSystemInfo sysinfo){
		ModeBase returnMode;
		// Switching on a null enum throws NullPointerException.
		switch(Newmode){
		case Logo: returnMode=new Logo(Newmode,r,data,sysinfo); break; 
		case Title: returnMode=new TitleMode(Newmode,r,data,sysinfo); break;
		case Main_TimeAttack: returnMode=new MainMode(Newmode,r,data,sysinfo); break;
		case Main_100Box: returnMode=new MainMode(Newmode,r,data,sysinfo); break;
		case Main_Endless: returnMode=new MainMode(Newmode,r,data,sysinfo); break;
		case Result_TimeAttack: returnMode=new ResultMode(Newmode, r, data, sysinfo); break;
		case Result_100Box: returnMode=new ResultMode(Newmode, r, data, sysinfo); break;
		case Result_Endless: returnMode=new ResultMode(Newmode, r, data, sysinfo); break;
		case SelectMode: returnMode=new ModeSelect(Newmode, r, data, sysinfo); break;
		case HowToPlay: returnMode=new HowToPlayMode(Newmode, r, data, sysinfo); break;
		case Record: returnMode=new RecordMode(Newmode,r, data, sysinfo); break;
		case Option: returnMode=new OptionMode(Newmode, r, data, sysinfo); break;
		// None is the only Gamemode without a case, so it yields null and the caller must handle
		// that.
		default: returnMode=null; break;
		}
		return returnMode;
	}
}

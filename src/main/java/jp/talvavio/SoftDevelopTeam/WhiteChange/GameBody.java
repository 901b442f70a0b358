/*
 * Holds the game's current mode and replaces it with a new one from ModeFactory when that mode
 * signals a change. It starts on the logo mode and keeps the resources, shared data and system
 * info that new modes are built with.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange;

import android.content.res.Resources;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.ModeBase;
import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.ModeFactory;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

public class GameBody {

	Resources _resource;
	GameSystemInfo _sysInfo;
	ModeBase _nowmode;
	Generaldata _GeneralData; 
	
	public GameBody(Resources r,GameSystemInfo sysinfo)
	{
		_resource = r;
		_sysInfo = sysinfo;
		
		//ロゴ画面からスタートする
		_nowmode = ModeFactory.CreateMode(Gamemode.Logo, _resource,_GeneralData, _sysInfo);
		_GeneralData = new Generaldata();
	}
	
	public ModeBase GetNowMode()
	{
		return _nowmode;
	}
	
	public void ModeChange()
	{
		// Nothing happens unless the current mode reports a change. The next mode is whatever the
		// old one names.
		if (_nowmode.IsChangeMode())
		{
			_nowmode = ModeFactory.CreateMode(_nowmode.GetNextMode(), _resource,_GeneralData, _sysInfo);
		}
	}
}

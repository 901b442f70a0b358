/*
 * Holds data shared across modes: the current score, the saved records and a sound pool.
 * CreateSoundBox must run before PlaySound, which looks sounds up by slot index. DestoryData
 * releases the pool when it is no longer needed.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;

public class Generaldata 
{
	/**
	 * Highest slot index among the chain sounds, which fill slots 0 to 9.
	 */
	public int SOUND_CHAIN_MAX = 9;
	
	/**
	 * Slots 0 to 9 hold the chain sounds, 10 the set sound and 11 the put sound; each slot stores
	 * the ID returned by SoundPool.load.
	 */
	public int[] _SoundBoxes = new int[12];
    /**
     * Up to 15 sounds can play at once, on the music stream.
     */
    SoundPool _soundPool = new SoundPool(15,AudioManager.STREAM_MUSIC,0);
    MediaPlayer _mediaBooth=null;

    

    
    public Context _WinContext;
        
    public ScoreData _ScoreData;
    public RecordData _Record;




    public void CreateSoundBox(Context ctx)
    {
         _SoundBoxes[0] = _soundPool.load(ctx, R.raw.elasea, 1);
         _SoundBoxes[1] = _soundPool.load(ctx, R.raw.elaseb, 1);
         _SoundBoxes[2] = _soundPool.load(ctx, R.raw.elasec, 1);
         _SoundBoxes[3] = _soundPool.load(ctx, R.raw.elased, 1);
         _SoundBoxes[4] = _soundPool.load(ctx, R.raw.elasee, 1);
         _SoundBoxes[5] = _soundPool.load(ctx, R.raw.elasef, 1);
         _SoundBoxes[6] = _soundPool.load(ctx, R.raw.elaseg, 1);
         _SoundBoxes[7] = _soundPool.load(ctx, R.raw.elaseh, 1);
         _SoundBoxes[8] = _soundPool.load(ctx, R.raw.elasei, 1);
         _SoundBoxes[9] = _soundPool.load(ctx, R.raw.elasej, 1);

         _SoundBoxes[10] = _soundPool.load(ctx, R.raw.set,1);
         _SoundBoxes[11] = _soundPool.load(ctx, R.raw.put,1);

    	
    }

    public void PlaySound(int SoundID)
    {
    	// Plays at full volume on both channels, priority 0, no loop, normal rate. An ID outside 0
    	// to 11 throws ArrayIndexOutOfBoundsException.
    	_soundPool.play(_SoundBoxes[SoundID], 1.0f, 1.0f, 0, 0, 1.0f);
    }
    
    public void SetHighScore(Gamemode nowmode,int Score)
    {
        // Keeps only the larger score, so an equal score leaves the record unchanged. Any mode
        // other than Main_TimeAttack and Main_100Box updates the endless record.
        if(nowmode == Gamemode.Main_TimeAttack)
        {
            if(_Record._HiScore_TimeAttack < Score)
                _Record._HiScore_TimeAttack = Score;
        }
        else if(nowmode ==  Gamemode.Main_100Box)
        {
            if(_Record._HiScore_HundredMode < Score)
                _Record._HiScore_HundredMode = Score;
        }
        else
        {
            if(_Record._HiScore_EndlessMode < Score)
                _Record._HiScore_EndlessMode = Score;
        }
    }
    
    public void DestoryData()
    {
    	// After release the pool cannot play sounds, so PlaySound must not be called afterwards.
    	_soundPool.release();
    }
    
    public Generaldata()
    {
    	_ScoreData = new ScoreData();
    	_Record = new RecordData();


    }
}

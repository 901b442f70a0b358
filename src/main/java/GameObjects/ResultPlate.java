/*
 * Draws a result panel from a RecordData: two title images, a grid of earned medal icons and the
 * high score for the game mode chosen by _SelectMode. The constructor places the titles relative
 * to the given top-left point and builds the medal list. Draw then paints the titles and every
 * non-empty medal cell, while DrawHiScore paints the score separately through a BitmapNumber. The
 * medal list is a snapshot, so after changing _SelectMode or the record, UpdateMedal must be
 * called before Draw; DrawHiScore instead reads _SelectMode and the record on every call.
 */
package GameObjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.RecordData;

//=============================================================================
// ResultPlate
// リザルト表示用
// ハイスコア・累計メダルを表示する
//=============================================================================
public class ResultPlate {
	/**
	 * Medal icons sit on the sprite sheet in a grid of 32-pixel squares starting at
	 * (MEDAL_PLATE_X, MEDAL_PLATE_Y), ten per row. MEDAL_EMPTY marks an unearned slot in the medal
	 * list.
	 */
	int MEDAL_PLATE_X = 0;
	int MEDAL_PLATE_Y = 224;
	int MEDAL_PLATE_SIZE = 32;
	int MEDAL_EMPTY = -1;
	/**
	 * 0, 1 and 2 select the modes handled by DrawHiScore and GetDrawMedals; any other value gives
	 * a score of 0 and an empty medal list.
	 */
	public int _SelectMode;        //選択モード
	
		
	RecordData _Rec;		   //スコア記録データ
	Point _DrawStartPos;       //左上表示位置
	FrameBase _HiScoreTitle;   //ハイスコアのタイトル
	FrameBase _MedalTitle;     //メダルのタイトル
	
	ArrayList<Integer> _medalList;    //メダルリスト
	
	//=============================================================================
	// コンストラクタ
	//=============================================================================
	public ResultPlate(RecordData data,Point Position)
	{
		//初期化
		_SelectMode = 0;
		
		_Rec = data;
		// The Point is kept as given, so later changes to it move the medals and high score. The
		// titles do not move, because their positions are copied now.
		_DrawStartPos = Position;
		_HiScoreTitle = new FrameBase(new Point(Position.x + 8,Position.y),new Point(112,32),new Rect(112,176,223,207));
		_MedalTitle = new FrameBase(new Point(Position.x + 8,Position.y + 48),new Point(64,16),new Rect(0,208,63,223));
		// Runs while _SelectMode is still 0, so a new plate starts out with the first mode's
		// medals.
		UpdateMedal();
	}
	
	//=============================================================================
	// Draw
	//=============================================================================
	public void Draw(Bitmap bmp,GameSystemInfo sysinfo,Canvas canvas, Paint draw)
	{
		//タイトル表示
		_HiScoreTitle.draw(bmp,sysinfo,canvas,draw);
		_MedalTitle.draw(bmp, sysinfo, canvas, draw);
		
		//メダル表示
		if( _medalList != null){
			int medalLen = _medalList.size();
			// The slot index fixes the screen cell: five per row 64 pixels apart, with rows 48
			// apart. An empty slot therefore leaves a gap instead of shifting later medals. For
			// example, slot 7 lands at column 2, row 1, which is 144 right and 128 down from the
			// start point.
			for( int icount = 0;icount < medalLen;icount++){
				int medalNum = _medalList.get(icount);
				if( medalNum != MEDAL_EMPTY)
				{
					// The medal number picks the sprite at column medalNum % 10 and row medalNum /
					// 10. For medal 13 that is column 3, row 1, giving source rectangle (96, 256,
					// 128, 288).
					FrameBase baseFrame = new FrameBase(
						new Point(_DrawStartPos.x + 16 + (icount % 5) * 64,_DrawStartPos.y + 80 + (icount / 5) * 48),
						new Point(MEDAL_PLATE_SIZE,MEDAL_PLATE_SIZE),
						new Rect(MEDAL_PLATE_X + MEDAL_PLATE_SIZE * (medalNum % 10),MEDAL_PLATE_Y + MEDAL_PLATE_SIZE * (medalNum / 10),
							MEDAL_PLATE_X + MEDAL_PLATE_SIZE + (MEDAL_PLATE_SIZE * (medalNum % 10)),MEDAL_PLATE_Y + MEDAL_PLATE_SIZE + (MEDAL_PLATE_SIZE * (medalNum / 10))));					
					baseFrame.draw(bmp,sysinfo, canvas, draw);
				}
			}
		}
	}
	
	
	//=============================================================================
	// DrawHiScore
	// ハイスコアを描く
	//=============================================================================
	public void DrawHiScore(BitmapNumber num,Bitmap bmp,GameSystemInfo sysinfo,Canvas canvas, Paint draw)
	{
		// Stays 0 when _SelectMode matches no case, so the number drawn is then 0.
		int score = 0;
		switch(_SelectMode){
		case 0: //タイムアタック
			score = _Rec._HiScore_TimeAttack;
			break;
		case 1:	//100ステージモード
			score = _Rec._HiScore_HundredMode;
			break;
		case 2:	//エンドレスモード
			score = _Rec._HiScore_EndlessMode;
			break;
		default:
			break;
		}
		// Drawn 200 pixels right of the panel's top-left, level with the high score title.
		num.DrawBigNumber(new Point(_DrawStartPos.x + 200,_DrawStartPos.y),score, 0, bmp, sysinfo, canvas, draw,true);	
	}
	
	//=============================================================================
	// Update Medal
	//=============================================================================
	public void UpdateMedal(){
		// Replaces the whole list, so Draw only sees mode or record changes made before this call.
		_medalList = GetDrawMedals();
	}
	
	//=============================================================================
	// GetDrawMedals
	// 表示するメダルを取得
	//=============================================================================
	private ArrayList<Integer> GetDrawMedals(){
		// Each mode adds fifteen slots in three groups of five: total score, chain count and chain
		// score. Draw lays these out as three rows. A slot holds its medal number when the
		// matching record value is above zero, otherwise MEDAL_EMPTY.
		ArrayList<Integer> rtnMedals = new ArrayList<Integer>();
		switch(_SelectMode){
		case 0://タイムアタック
			rtnMedals.add(_Rec._Medal_TimeAttack_TotalScore_3000 <=0 ? MEDAL_EMPTY : 5);		//累計スコア系
			rtnMedals.add(_Rec._Medal_TimeAttack_TotalScore_5000 <=0 ? MEDAL_EMPTY : 6);
			rtnMedals.add(_Rec._Medal_TimeAttack_TotalScore_10000 <=0 ? MEDAL_EMPTY : 7);
			rtnMedals.add(_Rec._Medal_TimeAttack_TotalScore_15000 <=0 ? MEDAL_EMPTY : 8);
			rtnMedals.add(_Rec._Medal_TimeAttack_TotalScore_30000 <=0 ? MEDAL_EMPTY : 9);
			
			// Chain and chain-score groups reuse sprite numbers 0-4 and 10-14 in every mode. Only
			// the total-score group has its own numbers per mode: 5-9, 15-19 and 25-29.
			rtnMedals.add(_Rec._Medal_TimeAttack_Chain_Five <=0 ? MEDAL_EMPTY : 0);		//連鎖数系
			rtnMedals.add(_Rec._Medal_TimeAttack_Chain_Ten <=0 ? MEDAL_EMPTY : 1);
			rtnMedals.add(_Rec._Medal_TimeAttack_Chain_Fifteen <=0 ? MEDAL_EMPTY : 2);
			rtnMedals.add(_Rec._Medal_TimeAttack_Chain_Twenty <=0 ? MEDAL_EMPTY : 3);
			rtnMedals.add(_Rec._Medal_TimeAttack_Chain_Thirty <=0 ? MEDAL_EMPTY : 4);
			
			rtnMedals.add(_Rec._Medal_TimeAttack_ChainScore_100 <=0 ? MEDAL_EMPTY : 10);	//連鎖スコア系
			rtnMedals.add(_Rec._Medal_TimeAttack_ChainScore_250 <=0 ? MEDAL_EMPTY : 11);
			rtnMedals.add(_Rec._Medal_TimeAttack_ChainScore_500 <=0 ? MEDAL_EMPTY : 12);
			rtnMedals.add(_Rec._Medal_TimeAttack_ChainScore_750 <=0 ? MEDAL_EMPTY : 13);
			rtnMedals.add(_Rec._Medal_TimeAttack_ChainScore_1000 <=0 ? MEDAL_EMPTY : 14);
			break;
		case 1:		//100ステージモード
			rtnMedals.add(_Rec._Medal_Hundred_TotalScore_1000 <=0 ? MEDAL_EMPTY : 15);	//累計スコア系
			rtnMedals.add(_Rec._Medal_Hundred_TotalScore_2500 <=0 ? MEDAL_EMPTY : 16);
			rtnMedals.add(_Rec._Medal_Hundred_TotalScore_5000 <=0 ? MEDAL_EMPTY : 17);
			rtnMedals.add(_Rec._Medal_Hundred_TotalScore_10000 <=0 ? MEDAL_EMPTY : 18);
			rtnMedals.add(_Rec._Medal_Hundred_TotalScore_15000 <=0 ? MEDAL_EMPTY : 19);
			
			rtnMedals.add(_Rec._Medal_Hundred_Chain_Five <=0 ? MEDAL_EMPTY : 0);		//連鎖数系
			rtnMedals.add(_Rec._Medal_Hundred_Chain_Ten <=0 ? MEDAL_EMPTY : 1);
			rtnMedals.add(_Rec._Medal_Hundred_Chain_Fifteen <=0 ? MEDAL_EMPTY : 2);
			rtnMedals.add(_Rec._Medal_Hundred_Chain_Twenty <=0 ? MEDAL_EMPTY : 3);
			rtnMedals.add(_Rec._Medal_Hundred_Chain_Thirty <=0 ? MEDAL_EMPTY : 4);
			
			rtnMedals.add(_Rec._Medal_Hundred_ChainScore_100 <=0 ? MEDAL_EMPTY : 10);	//連鎖スコア系
			rtnMedals.add(_Rec._Medal_Hundred_ChainScore_250 <=0 ? MEDAL_EMPTY : 11);
			rtnMedals.add(_Rec._Medal_Hundred_ChainScore_500 <=0 ? MEDAL_EMPTY : 12);
			rtnMedals.add(_Rec._Medal_Hundred_ChainScore_750 <=0 ? MEDAL_EMPTY : 13);
			rtnMedals.add(_Rec._Medal_Hundred_ChainScore_1000 <=0 ? MEDAL_EMPTY : 14);
			break;
		case 2:		//エンドレス
			rtnMedals.add(_Rec._Medal_Endless_TotalScore_10000 <=0 ? MEDAL_EMPTY : 25);	//累計スコア系
			rtnMedals.add(_Rec._Medal_Endless_TotalScore_30000 <=0 ? MEDAL_EMPTY : 26);
			rtnMedals.add(_Rec._Medal_Endless_TotalScore_50000 <=0 ? MEDAL_EMPTY : 27);
			rtnMedals.add(_Rec._Medal_Endless_TotalScore_100000 <=0 ? MEDAL_EMPTY : 28);
			rtnMedals.add(_Rec._Medal_Endless_TotalScore_300000 <=0 ? MEDAL_EMPTY : 29);
			
			rtnMedals.add(_Rec._Medal_Endless_Chain_Five <=0 ? MEDAL_EMPTY : 0);		//連鎖数系
			rtnMedals.add(_Rec._Medal_Endless_Chain_Ten <=0 ? MEDAL_EMPTY : 1);
			rtnMedals.add(_Rec._Medal_Endless_Chain_Fifteen <=0 ? MEDAL_EMPTY : 2);
			rtnMedals.add(_Rec._Medal_Endless_Chain_Twenty <=0 ? MEDAL_EMPTY : 3);
			rtnMedals.add(_Rec._Medal_Endless_Chain_Thirty <=0 ? MEDAL_EMPTY : 4);
			
			rtnMedals.add(_Rec._Medal_Endless_ChainScore_100 <=0 ? MEDAL_EMPTY : 10);	//連鎖スコア系
			rtnMedals.add(_Rec._Medal_Endless_ChainScore_250 <=0 ? MEDAL_EMPTY : 11);
			rtnMedals.add(_Rec._Medal_Endless_ChainScore_500 <=0 ? MEDAL_EMPTY : 12);
			rtnMedals.add(_Rec._Medal_Endless_ChainScore_750 <=0 ? MEDAL_EMPTY : 13);
			rtnMedals.add(_Rec._Medal_Endless_ChainScore_1000 <=0 ? MEDAL_EMPTY : 14);
			break;
		default:
			break;
		}		
		return rtnMedals;
	}
}

/*
 * Keeps one player's state for a color-mixing block-drop game on a 6-wide, 7-high grid and
 * advances it one frame at a time. Input code picks a column with UpdateSelectPosition and queues
 * a drop with AddDropBlock. Each Action call counts down falling blocks, lands expired ones into
 * _Field, mixes a landed block's color into its neighbors, clears white cells, lets unsupported
 * cells fall again, scores the clear as a chain and advances the frame counters. The Draw methods
 * only read this state to paint the board, falling blocks, previews, hints and scores.
 * CreatePlayer must run first, and StartTimer before the first Action, because elapsed time is
 * measured from _StartTime.
 */
package GameObjects;

import Effect.EffectColorChange;
import Effect.EffectManager;
import Effect.ElaseEffect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.ScoreData;

//プレイヤーオブジェクト

public class Player{
	
	public Bitmap _bmpParts;
	
	public int GameScore;	//ゲームの得点
	public int ChainScore;	//連鎖中の得点
	public int MaxPoint;
	public int MaxChain;	//最大連鎖
	public int BoxCount;	//箱を使える数
	public int ChainNumber;	//連鎖数
	public long _NowTime;	//現在の時間
	public int _SoundID;	//再生されるサウンド
	public ArrayList<WaitBlock> _WaitBlocks;	//落下ブロックリスト
	
	//ブロックデータ
	public ColorBlock _Block;
	public BitmapNumber _BmpNumber;
	public ChainPlate _Chain;
	
	//エフェクト
	EffectManager _EffectParts;
	
	int[] _NextBlock;				//次に出現するブロック
	int _NowBlock;					//現在のブロック
	/**
	 * 42 cells indexed y*ROW_LINE+x with row 0 at the bottom; values are _Block color constants,
	 * and COLOR_EMPTY marks a free cell.
	 */
	int[] _Field;				//盤面
	/**
	 * Sum of blocks deleted during the current chain; PointCalc multiplies it by ChainNumber.
	 */
	int _PointSeed;				//ポイントの種
	boolean _isPushDisplay;		//押すラインが表示されているか
	/**
	 * Column 0 to 5, set only through UpdateSelectPosition.
	 */
	int _SelectDropPosition;
	int _ID;
	
	//マスの数と行列
	int MAX_LINES=42;
	/**
	 * 6 columns times COLUMN_LINE's 7 rows gives the 42 cells of MAX_LINES.
	 */
	int ROW_LINE=6;
	int COLUMN_LINE = 7;
	int WAITING_BLOCKS_NUM=10;
	int BLOCKNEXT_NUM=4;
	
	//盤面座標
	int Field_StartX=90;
	/**
	 * Screen y of row 0; each higher row is drawn BLOCK_SIZE pixels higher (smaller y).
	 */
	int Field_StartY=288;
	
	//フレーム時間
	int FRAME_MAX=100;
	/**
	 * Number of Action calls a queued block takes to fall one row.
	 */
	int DROP_FRAME = 4;
	/**
	 * Frames after a clear during which another clear continues the chain.
	 */
	int CHAING_FRAME = 18;
	int LAST_FINISH_FRAME = 50;	
	
	//モードごとの情報
	Gamemode Nowmode;
	int BOX_MAX = 100;
	public int GAME_TIME = 90000;
	long _StartTime;		//ゲームのスタート
	
	//ブロック一気出し補正
	int _BlackNumber=0;		//黒の数
	/**
	 * Each counter counts random draws since that color last came up; GetNextBlock uses them to
	 * force an overdue color.
	 */
	int _RedNumber = 0;
	int _GreenNumber = 0;
	int _BlueNumber=0;
	
	int _DelayFrame = 0;	//盤面停止フレーム
	int _FinishCount;		//ゲーム終了処理フレーム
	int _NowFrame = 0;		//フレーム計算
	
	/**
	 * Remaining frames of the chain window; IsChaing is true while it is above 0.
	 */
	int ChaingFrame;		//連鎖中のフレーム
	
	/**
	 * _Block is created before GetNextBlock and ResetField, since both read its color constants.
	 * In modes other than Main_100Box, BoxCount keeps its prior value, 0 on a new object.
	 */
	public void CreatePlayer(int ID,Gamemode mode,Bitmap Blockbmp)
	{
		_bmpParts=Blockbmp;				//ブロックパーツ画像
		
		//変数の確保
		_isPushDisplay=false;
		_ID = ID;
		_Field = new int[MAX_LINES];	//盤面
		_Block = new ColorBlock();		//ブロック一括管理クラス
		_BmpNumber = new BitmapNumber();	//数字管理クラス
		_EffectParts = new EffectManager();	//エフェクト管理
		_Chain = new ChainPlate(new Point(160, 160),_BmpNumber);
		
		Nowmode = mode;			//モード
		if(mode == Gamemode.Main_100Box)
		{
			BoxCount = BOX_MAX;
		}
		else
		{
			_NowTime = 0;
		}
		
		//次のパーツが出る	
		_NextBlock = new int[BLOCKNEXT_NUM];
		_NowBlock = GetNextBlock();
		_NextBlock[0] = GetNextBlock();
		_NextBlock[1] = GetNextBlock();
		_NextBlock[2] = GetNextBlock();
		_NextBlock[3] = GetNextBlock();

		
		_WaitBlocks=new ArrayList<WaitBlock>();
		
		ResetField();
	}
	
	//次ブロック確定処理
	private int GetNextBlock()
	{
		// Forced colors come first: blue, green or red above 5, or black above 8, in that order,
		// and a forced draw resets only its own counter. Otherwise a random 0 to 9 taken mod 4
		// gives blue for 0, 4, 8 and red for 1, 5, 9 (3 in 10 each), and green for 2, 6 and black
		// for 3, 7 (2 in 10 each). Example: after six random draws without blue, _BlueNumber is 6
		// and the next call returns blue.
		int rtncolor= _Block.COLOR_BLACK;
		
		if(5 < _BlueNumber){
			rtncolor=_Block.COLOR_BLUE;
			_BlueNumber=0;
		}
		else if(5< _GreenNumber)
		{
			rtncolor = _Block.COLOR_GREEN;
			_GreenNumber = 0;
		}
		else if(5< _RedNumber)
		{
			rtncolor = _Block.COLOR_RED;
			_RedNumber = 0;
		}
		else if(8< _BlackNumber)
		{
			rtncolor = _Block.COLOR_BLACK;
			_BlackNumber=0;
		}
		else
		{
			//乱数取得
			int rndValue=(int)(Math.random()*10);
			if(rndValue%4==0)
			{
				rtncolor = _Block.COLOR_BLUE;
				_BlueNumber=0;
				_BlackNumber++;
				_RedNumber++;
				_GreenNumber++;
			}
			else if(rndValue%4==1)
			{
				rtncolor = _Block.COLOR_RED;
				_RedNumber=0;
				_BlackNumber++;
				_BlueNumber++;
				_GreenNumber++;
			}
			else if(rndValue%4==2)
			{
				rtncolor=_Block.COLOR_GREEN;
				_GreenNumber = 0;
				_BlackNumber++;
				_BlueNumber++;
				_RedNumber++;
			}
			else
			{
				_BlackNumber=0;
				_RedNumber++;
				_BlueNumber++;
				_GreenNumber++;
			}
		}
		return rtncolor;
		
	}
	
	public void UpdateNextBlock()
	{
		// The head of the queue becomes the current block and the tail is refilled, so four
		// upcoming colors are always known.
		_NowBlock=_NextBlock[0];
		_NextBlock[0]=_NextBlock[1];		//2つ目に
		_NextBlock[1]=_NextBlock[2];		//3つ目に
		_NextBlock[2]=_NextBlock[3];		//追加
		_NextBlock[3]=GetNextBlock();
	}
	
	//ゲーム中の場面リセット
	public void ResetField()
	{
		//盤面リセット
		if(_Field != null)
		{
			// Every cell is set empty; nothing happens while _Field is null.
			for(int count = 0;count<_Field.length;count++)
			{
				_Field[count]=_Block.COLOR_EMPTY;
			}
		}
	}
	
	//盤面行動
	public void Action(Generaldata data)
	{
		//エフェクト消去
		_EffectParts.RemoveEffects();
		
		// -1 means no sound; ChangeBlock may set the landing sound 10, and a clear then replaces
		// it with the chain sound.
		_SoundID=-1;				//サウンド
		
		//行動処理
		DropAction();				//落下ブロック処理
		// AddBlock runs after DropAction in the same frame, so a block whose counter has just
		// reached 0 lands now. The cells it fills go to ChangeBlock, which mixes and clears.
		int[] addblock=AddBlock();	//落下ブロック追加
		int deleteNumber=ChangeBlock(addblock);	//ブロック追加
		
		PointCalc(deleteNumber);	//スコア加算
			
		//連鎖系のサウンド処理
		if(deleteNumber != 0)
		{
			
			//どの位まで消えたかによって音は変化
			_SoundID = ChainNumber;			
			// Example: the third chain step plays sound 3, unless SOUND_CHAIN_MAX is lower, in
			// which case that cap is played.
			if(data.SOUND_CHAIN_MAX <= _SoundID)
			{
				//最大まで来たらそれ
				_SoundID = data.SOUND_CHAIN_MAX;
			}
		}
		if(_SoundID != -1)
		{
			//音再生
			data.PlaySound(_SoundID);
		}
		
		//フレーム加算
		StepUpFrame();
				
	}
	
	//スコア加算
	private void PointCalc(int deleteNumber)
	{
		//スコア??
		if(0 < deleteNumber)
		{
			// A clear while ChaingFrame is still positive continues the chain, and every clear
			// restarts the window. Example: clearing 3 scores 1*3=3; clearing 2 more inside the
			// window makes the seed 5 and the chain 2, scoring 10 for a GameScore of 13.
			// ChainScore keeps the largest single step.
			if(!IsChaing())
			{
				//連鎖0の時
				ChaingFrame = CHAING_FRAME;		
				ChainNumber = 1;
				_PointSeed = deleteNumber;
			}
			else
			{
				//連鎖中のとき
				ChaingFrame = CHAING_FRAME;
				_PointSeed+=deleteNumber;
				ChainNumber++;
				if(MaxChain < ChainNumber)
				{
					MaxChain = ChainNumber;
				}
			}
			int NowScore = ChainNumber * _PointSeed;
			if(ChainScore < NowScore)
			{
				ChainScore = NowScore;
			}
			GameScore+=NowScore;
		}
		
	}
	
	//落下ブロック行動
	private void DropAction()
	{
		// Only counts the queue down by one frame; landing happens in AddBlock.
		int waitSize= _WaitBlocks.size();
		for(int count = 0;count<waitSize;count++)
		{
			WaitBlock chkblock = _WaitBlocks.get(count);
			chkblock._Freams--;
		}
	}
	
	//ブロックの追加
	public boolean AddDropBlock()
	{
		// Drops the current block into the selected column.
		return AddDropBlock(_NowBlock,_SelectDropPosition);
	}
	
	//ブロック追加
	//指定座標に指定ブロックを落下させる
	public boolean AddDropBlock(int color,int line)
	{
		boolean result=false;
			
		// Returns false with no state change when IsDropable refuses; success also starts the
		// input delay and spends one box.
		if(IsDropable(_SelectDropPosition))
		{
			// The block starts one row above the grid, at MAX_LINES+line, and targets the top-row
			// cell; for column 2 it moves from 44 to 38.
			WaitBlock temp=new WaitBlock(color,MAX_LINES+line,MAX_LINES-ROW_LINE+line,DROP_FRAME);
			_WaitBlocks.add(temp);
			result=true;
			SetDelay();
			BoxCount--;
		}
		return result;
	}
	
	
	//ブロック追加処理
	private int[] AddBlock()
	{
		// Blocks whose counters are still positive are kept in a new list; expired ones leave the
		// queue and are written into their target cell if it is empty. Returns the indices filled
		// this frame, or an empty array if none.
		ArrayList<Integer> AddBlocks = new ArrayList<Integer>();
		
		//盤面に乗っているブロックの処理
		int waitSize= _WaitBlocks.size();
		ArrayList<WaitBlock> newList = new ArrayList<WaitBlock>();
		
		for(int count = 0;count<waitSize;count++)
		{
			WaitBlock chkblock = _WaitBlocks.get(count);
			if(chkblock != null)
			{
				if(chkblock._Freams <=0 )
				{
					//ブロック追加
					for(int posCount = 0;posCount<COLUMN_LINE;posCount++)
					{
						int addPosition = chkblock._NextPosition;
						if(_Field[addPosition] == _Block.COLOR_EMPTY)
						{
							_Field[addPosition] = chkblock._Color;
							AddBlocks.add(addPosition);
							break;
						}
					}
				}
				else
				{
					newList.add(chkblock);
				}
			}
		}
		
		// Building a new list instead of removing items in place keeps the loop indexes valid.
		_WaitBlocks = newList;
		int addSize = AddBlocks.size();
		if(addSize > 0)
		{
			int[] blocks = new int[AddBlocks.size()];
			for(int count = 0;count<addSize;count++)
			{
				blocks[count] = AddBlocks.get(count).intValue();
			}
			return blocks;
		}
		else
		{
			return new int[0];
		}
		
		
	}
	
	
	/**
	 * Because row 0 is the bottom, count-ROW_LINE is the cell below and count+ROW_LINE the cell
	 * above. Only cells placed this frame are checked; if none were placed, no clearing or
	 * shifting runs and 0 is returned.
	 */
	private int ChangeBlock(int[] changelist)
	{	
		if(0 < changelist.length){
			//追加したマスを検索する
			for(int count = 0;count<_Field.length;count++)
			{
				//一致するのがあるか??
				boolean isFind = false;
				for(int listcount = 0;listcount<changelist.length;listcount++)
				{
					if(changelist[listcount] == count)
					{
						isFind = true;
					}
				}
				//一致した時のみ
				if(isFind)
				{
					//ブロック再計算	
					int posFiledX = count % ROW_LINE;
					int posFiledY = count/ROW_LINE;
					int NowLine = count / ROW_LINE;
					
					//着地しているか??
					if(NowLine ==0 || _Field[count -ROW_LINE] != _Block.COLOR_EMPTY)
					{
						_SoundID=10;		//ブロック音を再生
						//上をチェック
						if(NowLine !=0)
						{
							//そのブロックの上と色を合成
							_Field[count-ROW_LINE]=_Block.AddColor(_Field[count-ROW_LINE], _Field[count]);
		
							//エフェクトで合成
							if(_Field[count -ROW_LINE] != _Block.COLOR_EMPTY)
							{
								_EffectParts.AddEffect(new EffectColorChange(EffectKind.Effect_Change,_Field[count],_Field[count-ROW_LINE],3,_Block.isDrawGuide, new Point(Field_StartX+_Block.BLOCK_SIZE*posFiledX,Field_StartY-_Block.BLOCK_SIZE*posFiledY),new Point(_Block.BLOCK_SIZE,_Block.BLOCK_SIZE),_bmpParts));
							}
						}
						
						//左をチェック(左端でなければ)
						if(count % ROW_LINE !=0)
						{
							// The count%ROW_LINE check excludes column 0; for example, index 12 is
							// column 0 of row 2 and has no left neighbor.
							_Field[count-1]=_Block.AddColor(_Field[count-1], _Field[count]);
							
							//エフェクトで合成
							_EffectParts.AddEffect(new EffectColorChange(EffectKind.Effect_Change,_Field[count],_Field[count -1],1,_Block.isDrawGuide, new Point(Field_StartX+_Block.BLOCK_SIZE*posFiledX,Field_StartY-_Block.BLOCK_SIZE*posFiledY),new Point(_Block.BLOCK_SIZE,_Block.BLOCK_SIZE),_bmpParts));
						}
						//右をチェック(右端でなければ)
						if(count % ROW_LINE !=ROW_LINE-1)
						{
							_Field[count+1]=_Block.AddColor(_Field[count+1], _Field[count]);

							//エフェクトで合成
							_EffectParts.AddEffect(new EffectColorChange(EffectKind.Effect_Change,_Field[count],_Field[count+1],2,_Block.isDrawGuide, new Point(Field_StartX+_Block.BLOCK_SIZE*posFiledX,Field_StartY-_Block.BLOCK_SIZE*posFiledY),new Point(_Block.BLOCK_SIZE,_Block.BLOCK_SIZE),_bmpParts));
						}
						//下をチェック(下端でなければ)
						if(count/ROW_LINE < COLUMN_LINE-1)
						{		
							// Applies to rows 0 to 5 only, since the top row has no cell above it
							// inside the 42.
							_Field[count+ROW_LINE]=_Block.AddColor(_Field[count+ROW_LINE], _Field[count]);
							
							//エフェクトで合成
							_EffectParts.AddEffect(new EffectColorChange(EffectKind.Effect_Change,_Field[count],_Field[count +ROW_LINE],4,_Block.isDrawGuide, new Point(Field_StartX+_Block.BLOCK_SIZE*posFiledX,Field_StartY-_Block.BLOCK_SIZE*posFiledY),new Point(_Block.BLOCK_SIZE,_Block.BLOCK_SIZE),_bmpParts));
						}
					}
				}
			}	
			
			//ブロックを消す
			int DeletedBlocks=0;
			// After mixing, every white cell on the board is removed and counted, and each gets an
			// erase effect carrying the chain number as it stood before PointCalc.
			for(int count = 0;count<_Field.length;count++)
			{
				//白ブロックか??
				if(_Field[count] == _Block.COLOR_WHITE)
				{
					int posFiledX = count % ROW_LINE;
					int posFiledY = count/ROW_LINE;
					
					//白色ブロックエフェクトを作成
					_EffectParts.AddEffect(new ElaseEffect(EffectKind.Effect_Elase,ChainNumber,new Point(Field_StartX+_Block.BLOCK_SIZE*posFiledX,Field_StartY-_Block.BLOCK_SIZE*posFiledY),new Point(_Block.BLOCK_SIZE,_Block.BLOCK_SIZE),_bmpParts));
					_Field[count]=_Block.COLOR_EMPTY;
					DeletedBlocks++;							
				}
			}
			
			//マスをずらす
			for(int count = 0;count<_Field.length;count++)
			{
				//一番上ではなくて、上に何も無くて、自分が乗っかっているのならば
				if(count/ROW_LINE != 0 && _Field[count-ROW_LINE] == _Block.COLOR_EMPTY && _Field[count] != _Block.COLOR_EMPTY)
				{
					// Scanning in rising index order means that once a cell is lifted into the
					// queue, the cell above it sees an empty cell below in the same pass. A whole
					// stack above a gap therefore starts falling together, one row per DROP_FRAME
					// frames, and is checked again when it lands.
					WaitBlock temp=new WaitBlock(_Field[count],count,count-ROW_LINE,DROP_FRAME);
					_WaitBlocks.add(temp);
					_Field[count]=_Block.COLOR_EMPTY;
				}
			}

			// This count drives PointCalc and the chain sound in Action.
			return DeletedBlocks;
		}
		return 0;
	}
	
	//エフェクト描画
	public void DrawEffect(GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		_EffectParts.DrawEffects(sysinfo, canvas, paint);
	}
		
	//連鎖中の数字の描画
	public void DrawChain(Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		// The chain plate is drawn only inside the chain window.
		if(IsChaing())
		{
			_Chain.Draw(ChainNumber,srcBitmap, sysinfo, canvas,paint );
		}
	}
	
	public void DrawScores(Point Position,Gamemode nowmode,Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		
		//スコア表記
		Point ptScore = new Point(Position.x+70,Position.y+260);
		// Values are stacked 20px apart below Position; the lowest shows boxes left in Main_100Box
		// or seconds left in Main_TimeAttack, and nothing in other modes.
		_BmpNumber.DrawSmallNumber(ptScore, GameScore,0,srcBitmap,sysinfo,canvas,paint,true);
		
		Point ptMaxChain = new Point(Position.x+70,Position.y+280);
		_BmpNumber.DrawSmallNumber(ptMaxChain, MaxChain,0,srcBitmap,sysinfo,canvas,paint,true);
		
		//最大スコア??
		Point ptChainScore = new Point(Position.x+70,Position.y+300);
		_BmpNumber.DrawSmallNumber(ptChainScore, ChainScore, 0,srcBitmap,sysinfo,canvas,paint,true);
		
		if(nowmode == Gamemode.Main_100Box)
		{
			Point ptBox=new Point(Position.x+70,Position.y+340);
			_BmpNumber.DrawSmallNumber(ptBox, BoxCount,0,srcBitmap,sysinfo,canvas,paint,true);
		}
		else if(nowmode == Gamemode.Main_TimeAttack)
		{
			Point ptBox=new Point(Position.x+70,Position.y+340);
			_BmpNumber.DrawSmallNumber(ptBox, GetLastTime(),0,srcBitmap,sysinfo,canvas,paint,true);
		}
	}
	
	//次に出現するブロックの描画
	public void DrawNextParts(Point position,Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		
		if(null != _NextBlock)
		{
		
			//次のブロック描画
			Paint paintPic = new Paint();
			// Row 0 shows the current block and rows 1 to 3 show _NextBlock[0..2], each row 16px
			// higher. _NextBlock[3] is not drawn, and row 0 is hidden while the push display is
			// shown.
			int lenNexts = _NextBlock.length;
		
			for(int countNext = 0;countNext < lenNexts;countNext++)
			{
				
				int nextColor=0;
				if(countNext == 0)
				{
					nextColor = _NowBlock;
				}
				else
				{
					nextColor = _NextBlock[countNext-1];
				}
				
				//押す処理があるときはそのラインを除外
				if(countNext !=0 || !_isPushDisplay)
				{
					//ラインごとに表示
					for(int count=0;count<ROW_LINE;count++)
					{
						_Block.DrawNext(srcBitmap, sysinfo, canvas, paintPic,new Point(position.x+count*_Block.BLOCK_SIZE,position.y-countNext*16),nextColor);
					}
				}
			}
		}
	}
	
	//押す処理の描画
	public void DrawPushParts(Point position,Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		for(int count =0;count<ROW_LINE;count++)
		{
			// Draws one 32x48 frame per column, side by side, cut from a fixed region of the
			// sheet.
			FrameBase basePush = new FrameBase(new Point(position.x+_Block.BLOCK_SIZE*(count),position.y),new Point(32,48),new Rect(288,272,319,319));
			basePush.draw(srcBitmap, sysinfo, canvas, paint);
		}
	}
	
	//ドロップ位置に表示
	public void DrawDropParts(Point position,Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		//入れれない時
		if(!_isPushDisplay)
		{
			//点滅
			Paint paintPic=new Paint();
			// Alpha cycles every 10 frames from 50 to 150: frame 0 gives 50, frame 4 gives 94,
			// frame 9 gives 150.
			paintPic.setAlpha((int)(100*(((_NowFrame % 10)/9.0)))+50);
			for(int count = 0;count<ROW_LINE;count++)
			{
				_Block.DrawInfo(srcBitmap, sysinfo, canvas, paintPic, new Point(position.x+_Block.BLOCK_SIZE*count,position.y), _NowBlock);
			}
		}
		//入れれる時
		else
		{
			
			//点滅
			Paint paintPic=new Paint();
			paintPic.setAlpha((int)(100*(((_NowFrame % 10)/9.0)))+50);
			int Len = _Field.length;
			// Starting at the selected column's bottom cell and stepping ROW_LINE, this highlights
			// that whole column, then draws the current block above it.
			for(int count = _SelectDropPosition;count<Len;count+= ROW_LINE )
			{
				int posFiledX = count % ROW_LINE;
				int posFiledY = count / ROW_LINE;
				_Block.DrawBackGround(srcBitmap, sysinfo, canvas, paintPic, new Point(Field_StartX+_Block.BLOCK_SIZE*posFiledX,Field_StartY-_Block.BLOCK_SIZE*posFiledY), _NowBlock);			}
			
			_Block.Draw(srcBitmap,sysinfo,canvas,paint,new Point(position.x+_SelectDropPosition*_Block.BLOCK_SIZE,position.y),_NowBlock);
			
		}			
		
		//すでにそこに落ちたことのわかる表示
		//下端に印が点灯する
		int Len = ROW_LINE;
		for(int count = 0;count<Len;count++)
		{
			// Index 36+count is the top-row cell that IsDropable checks, so the mark shows which
			// columns refuse drops.
			if(_Field[MAX_LINES-ROW_LINE + count] != _Block.COLOR_EMPTY)
			{
				int posputX = count % ROW_LINE;
				_Block.DrawFullBox(srcBitmap, sysinfo, canvas, paint, new Point(position.x+_Block.BLOCK_SIZE*posputX,position.y));
			}
		}
		
	}
	
	public void DrawHelp(Point position,Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		
		// Hints are drawn on filled cells, colored with AddColor of the cell and the current
		// block, the mix a drop beside it would make. A bottom-row block hints when the cell above
		// is empty, and when the left, or else the right, is empty. A higher block hints only when
		// the cell below it is filled, and each side hint also needs the diagonal cell below that
		// side filled (count-7 left, count-5 right), so a drop there would rest beside it.
		Point posField = new Point(position.x + Field_StartX,position.y+Field_StartY);
		for(int count = 0;count<_Field.length;count++)
		{
			if(_Field[count] != _Block.COLOR_EMPTY)
			{
				int posFiledX = count%ROW_LINE;
				int posFiledY = count/ROW_LINE;
				if(posFiledY <=0)
				{
					//上は空白?
					if(posFiledY <COLUMN_LINE && _Field[count+ROW_LINE] == _Block.COLOR_EMPTY)
					{
						_Block.DrawHelp(srcBitmap, sysinfo, canvas, paint,new Point(posField.x+_Block.BLOCK_SIZE*posFiledX,posField.y-_Block.BLOCK_SIZE*posFiledY),_Block.AddColor(_Field[count],_NowBlock) ,_NowFrame);
					}
						
					//左空白?
					if(0<posFiledX && _Field[count-1] == _Block.COLOR_EMPTY)
					{
						_Block.DrawHelp(srcBitmap, sysinfo, canvas, paint,new Point(posField.x+_Block.BLOCK_SIZE*posFiledX,posField.y-_Block.BLOCK_SIZE*posFiledY),_Block.AddColor(_Field[count],_NowBlock) ,_NowFrame);
					}
					//右空白?
					else if(posFiledX<ROW_LINE-1 && _Field[count+1] == _Block.COLOR_EMPTY)
					{
						_Block.DrawHelp(srcBitmap, sysinfo, canvas, paint,new Point(posField.x+_Block.BLOCK_SIZE*posFiledX,posField.y-_Block.BLOCK_SIZE*posFiledY),_Block.AddColor(_Field[count],_NowBlock) ,_NowFrame);
					}
				}
				else
				{
					if(posFiledY>0)
					{
						if(_Field[count -ROW_LINE] != _Block.COLOR_EMPTY)
						{
							//上は空白?
							if(posFiledY<COLUMN_LINE-1 && _Field[count+ROW_LINE] == _Block.COLOR_EMPTY )
							{
								_Block.DrawHelp(srcBitmap, sysinfo, canvas, paint,new Point(posField.x+_Block.BLOCK_SIZE*posFiledX,posField.y-_Block.BLOCK_SIZE*posFiledY),_Block.AddColor(_Field[count],_NowBlock) ,_NowFrame);
							}
								
							//左空白?
							if(0<posFiledX && _Field[count-1] == _Block.COLOR_EMPTY && _Field[count - 7] != _Block.COLOR_EMPTY)
							{
								_Block.DrawHelp(srcBitmap, sysinfo, canvas, paint,new Point(posField.x+_Block.BLOCK_SIZE*posFiledX,posField.y-_Block.BLOCK_SIZE*posFiledY),_Block.AddColor(_Field[count],_NowBlock) ,_NowFrame);
							}
							//右空白?
							if(posFiledX<ROW_LINE-1 && _Field[count+1] == _Block.COLOR_EMPTY && _Field[count - 5] != _Block.COLOR_EMPTY)
							{
								_Block.DrawHelp(srcBitmap, sysinfo, canvas, paint,new Point(posField.x+_Block.BLOCK_SIZE*posFiledX,posField.y-_Block.BLOCK_SIZE*posFiledY),_Block.AddColor(_Field[count],_NowBlock) ,_NowFrame);
							}
						}
					}
				}
			}
		}
	}
	
	//フィールドの描画
	public void DrawField(Point position,Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		// Row 0 sits at posField.y and each higher row BLOCK_SIZE above it.
		Point posField = new Point(position.x + Field_StartX,position.y+Field_StartY);
		for(int count = 0;count<_Field.length;count++)
		{
			if(_Field[count] != _Block.COLOR_EMPTY)
			{
				int posFiledX = count%ROW_LINE;
				int posFiledY = count/ROW_LINE;
				
				//ブロック描画
				_Block.Draw(srcBitmap, sysinfo, canvas, paint,new Point(posField.x+_Block.BLOCK_SIZE*posFiledX,posField.y-_Block.BLOCK_SIZE*posFiledY),_Field[count] );
				
			}
		}
	}
	
	//落下ブロック描画
	public void DrawWaitBlock(Point position,Bitmap srcBitmap,GameSystemInfo sysinfo,Canvas canvas,Paint paint)
	{
		//-- 遅延中のブロック描画
		int WaitSize = _WaitBlocks.size();
		for(int count=0;count <WaitSize;count++)
		{
			WaitBlock block=_WaitBlocks.get(count);
			
			if(block != null)
			{
				int posFiledX = block._NowPosition % ROW_LINE;
				int posFiledY = block._NowPosition / ROW_LINE;
				
				// The ratio runs from 0 when queued to 1 at landing; with _Freams at 2 of 4 it is
				// 0.5, so the block is drawn half a block below _NowPosition, toward its target
				// row (Canvas y grows downward).
				double ratioFrame = (double)(DROP_FRAME - block._Freams) / DROP_FRAME;
				
				_Block.Draw(srcBitmap, sysinfo, canvas, paint,
						new Point(position.x+_Block.BLOCK_SIZE*posFiledX,position.y-_Block.BLOCK_SIZE*posFiledY+(int)(_Block.BLOCK_SIZE*ratioFrame)),block._Color );
			}
				
		}
	}
	
	//落下位置の更新
	public void UpdateSelectPosition(Point movePostion)
	{
		// Integer division turns x into a column clamped to 0 to 5; for example, x of 3.5 block
		// widths gives column 3, and anything past the right edge gives 5.
		int newPosition = movePostion.x/_Block.BLOCK_SIZE;
		if(newPosition < 0)
		{
			newPosition = 0;
		}
		else if(ROW_LINE <=newPosition)
		{
			newPosition =ROW_LINE-1;
		}
		_SelectDropPosition = newPosition;
	}
	
	//押す処理が表示されているか??
	public void SetPushDisplayFlag(boolean flag)
	{
		_isPushDisplay=flag;
	}
	
	//フレーム加算
	public void StepUpFrame()
	{		
		//フレームを加算する
		_NowFrame++;
		// Wraps at 100, giving the blink phase used by the drawing code.
		if(_NowFrame >= FRAME_MAX)
		{
			_NowFrame = 0;
		}
		// The delay and chain counters stop at 0 rather than going negative.
		_DelayFrame--;
		if(_DelayFrame <= 0)
		{
			_DelayFrame = 0;
		}
		ChaingFrame--;
		
		// When the window runs out, ChainNumber returns to 1 and the seed to 0, so the next clear
		// scores as a fresh chain.
		if(ChaingFrame <=0)
		{
			ChaingFrame = 0;
			ChainNumber = 1;
			_PointSeed = 0;
		}
		_EffectParts.StepupEffects();	

		
		if(IsFinish())
		{
			// Counts frames after the end so IsFinished turns true once LAST_FINISH_FRAME frames
			// have passed.
			_FinishCount++;

			if(_FinishCount==LAST_FINISH_FRAME)
			{
				_FinishCount = LAST_FINISH_FRAME;
			}
		}		
		
		// _StartTime stays 0 until StartTimer runs, and then _NowTime is the full system clock
		// value, so time-attack drops are refused at once.
		_NowTime=System.currentTimeMillis()-_StartTime;
	}
	
	//停止中のフレームか??
	public boolean IsDelaying()
	{
		return 0 < _DelayFrame;
	}
	public boolean IsChaing()
	{
		return 0 < ChaingFrame;
	}
	public void SetDelay()
	{
		// 6 frames outlasts the 4-frame fall, so IsDelaying stays true until the dropped block has
		// landed.
		_DelayFrame = DROP_FRAME + 2;
	}

	
	//空きマスがあるか??
	public boolean IsFieldBlank()
	{
		// True as soon as any cell is empty.
		boolean result=false;
		
		for(int count=0;count <_Field.length;count++)
		{
			if(_Field[count] == _Block.COLOR_EMPTY)
			{
				result=true;
				break;
			}
		}
		
		return result;
	}
	
	//ドロップ可能か??
	public boolean IsDropable(int position)
	{
		boolean result=false;
		
		// Refused in Main_100Box with no boxes left and in Main_TimeAttack after GAME_TIME ms;
		// otherwise allowed only when the column's top-row cell is empty.
		if(BoxCount <= 0 && Nowmode == Gamemode.Main_100Box)
		{
			result=false;
		}
		else if(GAME_TIME <= _NowTime && Nowmode == Gamemode.Main_TimeAttack)
		{
			result = false;
		}
		else
		{
			int nextdropPos = MAX_LINES-ROW_LINE+position;
			if(_Field[nextdropPos] == _Block.COLOR_EMPTY)
			{
				result=true;
			}
		}
		
		return result;
	}	
	
	public void SetNextBlock(int BlockColor)
	{
		_NowBlock=BlockColor;
	}
	
	//ゲーム終了したか??
	public boolean IsFinish()
	{
		boolean result = false;
		
		//箱を使い切って終わっていたノット終了
		//制限時間を使い切ってないとノット終了
		if(IsFieldBlank())
		{
			// A full board ends every mode. Otherwise a mode ends only when its limit is reached
			// and no block is still falling, and other modes end only when the board is full.
			if(Nowmode == Gamemode.Main_100Box)
			{
				if(BoxCount<=0 && _WaitBlocks.size() <= 0)
				{
					result = true;
				}
			}
			else if(Nowmode == Gamemode.Main_TimeAttack)
			{
				if(GAME_TIME <= _NowTime && _WaitBlocks.size() <= 0)
				{
					result = true;
				}
			}
			
		}
		else
		{
			result  =true;
		}
		
		
		return result;
	}
	
	
	//ゲーム終了後のエフェクトも終わったか??
	public boolean IsFinished()
	{
		return LAST_FINISH_FRAME <= _FinishCount;
	}
	
	//スコア情報をもらう
	public ScoreData CreateScoreData()
	{
		ScoreData rtn = new ScoreData();
		
		rtn._Score = GameScore;
		// _ClearTime is the elapsed milliseconds as of the last StepUpFrame.
		rtn._ClearTime = _NowTime;
		rtn._MaxChain = MaxChain;
		rtn._ChainScore = ChainScore;
		return rtn;
	}
	
	//ゲーム開始
	public void StartTimer()
	{
		_StartTime=System.currentTimeMillis();
	}
	public int GetLastTime()
	{
		// Example: _NowTime 30500 gives 59500/1000 = 59 seconds; once the limit has passed, the
		// negative result is clamped to 0.
		int lasttime=(int)((GAME_TIME - _NowTime) / 1000);
		if(lasttime <= 0)
		{
			lasttime = 0;
		}
		return lasttime;
		
	}
}

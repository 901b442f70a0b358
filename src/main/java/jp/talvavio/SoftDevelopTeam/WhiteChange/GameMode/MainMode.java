/*
 * Runs the in-game screen for the 100-box, time-attack and endless play modes as a ModeBase
 * subclass, driven each frame by Action and Draw and by the touch callbacks OnPush, OnMove and
 * OnRelease. Action moves _StageMode from a Ready state through a short countdown into the
 * matching Main state, then advances the Player each frame, feeds its score to the rank gauge and
 * awards session medals into _RecList. Once the player reports finished, Action writes the score
 * and medals into the shared _GaneralData and requests the matching Result mode. All transient
 * animations go through the single _effects manager: helpers add to it, Action removes and steps
 * it, and Draw paints it last.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import Effect.EffectFadeInOut;
import Effect.EffectFinish;
import Effect.EffectManager;
import Effect.EffectReady;
import Effect.EffectStart;
import Effect.EffectZoomOut;

import GameObjects.FrameBase;
import GameObjects.ImageButton;
import GameObjects.Player;
import GameObjects.RankGage;
import GameObjects.RemoveButton;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.EffectKind;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.GameStage;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.RecordData;

public class MainMode extends ModeBase {

	// 開始前状態の最大フレーム数
	int READY_FREAM_MAX = 30;

	// メダル獲得表示のテクスチャ範囲
	Rect _RectGetMedal = new Rect(240, 256, 319, 271);

	// 残り回数の点滅の際の描画数字テクスチャサイズ
	int LASTCOUNT_PANEL_STARTX = 192;
	/**
	 * With the X origin above, AddLastCountEffect picks digit n from a 16-pixel grid at x = 192 +
	 * 16 * (n % 10) and y = 96 + 16 * (n / 10); for example a count of 3 gives Rect(240, 96, 256,
	 * 112).
	 */
	int LASTCOUNT_PANEL_STARTY = 96;
	int LASTCOUNT_PANEL_BASESIZE = 16;

	// メダルのベーステクスチャ座標
	int MEDAL_PLATE_X = 0;
	/**
	 * AddMedalPicture picks medal number n from 32-pixel cells of _MedalParts, ten per row
	 * starting at y = 224: column n % 10, row n / 10.
	 */
	int MEDAL_PLATE_Y = 224;
	int MEDAL_PLATE_SIZE = 32;

	// 残り回数警告の際の警告回数
	int _FinalCount = 6;
	/**
	 * _FinalCount above starts at 6, one past the warning threshold of 5, so the first remaining
	 * count of 5 or less always differs from it and shows a digit. _IsGameover latches the first
	 * frame on which the player reports finishing, so InitFinishText adds the finish banner only
	 * once.
	 */
	boolean _IsGameover = false;

	// パーツテクスチャ
	Bitmap _GameParts;

	// 背景やアイコンテクスチャ
	Bitmap _GameFieldParts;
	/**
	 * Separate sheet used only by AddMedalPicture for the medal images; every other frame, button
	 * and banner is cut from _GameFieldParts.
	 */
	Bitmap _MedalParts;

	// 背景の表示枠やボタン類
	FrameBase _FieldBack;
	/**
	 * Each FrameBase is built from a screen position, a size and a source rectangle in
	 * _GameFieldParts. _DropBox's position (90, 64) also serves as the origin for converting
	 * touches into selection positions and for drawing the next and drop parts, so those stay
	 * aligned.
	 */
	FrameBase _NextBox;
	FrameBase _NowBox;
	FrameBase _DropBox;

	FrameBase _ScorePlate;

	// タイムアタックと100個ねらいにしか出ない項目
	FrameBase _TimePlate; // タイムアタック用
	/**
	 * _TimePlate and _BoxPlate share the position (8, 320); OnDrawBack draws at most one of them,
	 * chosen by the current mode.
	 */
	FrameBase _BoxPlate; // 100個ねらい用

	/**
	 * Label plates for the maximum chain and chain score rows; the values themselves are drawn by
	 * Player.DrawScores.
	 */
	FrameBase _MaxChain;
	FrameBase _ChainScore;
	/**
	 * Shared effect queue: Action calls RemoveEffects at the start of each frame and StepupEffects
	 * at the end, Draw paints it after everything else, and the Init*, Add* and CheckMedal helpers
	 * add to it.
	 */
	EffectManager _effects;

	/**
	 * Remove button in the side panel; when a release on it leaves _pushmode at 2, OnRelease
	 * returns to the Title mode.
	 */
	RemoveButton _removeButton;
	/**
	 * Guide toggle whose _ButtonState is kept at 1 while _Player._Block.isDrawGuide is true and 0
	 * while it is false.
	 */
	ImageButton _GuideButton;
	/**
	 * Fed the player's score on every Main frame; its IsRankUp result decides whether
	 * AddRankUpEffect shows a rank icon.
	 */
	RankGage _GagePanel;

	// ゲームの状態
	GameStage _StageMode;

	// ゲームの進行関係
	int _GameFrame;
	/**
	 * Per-session medal counters. CheckMedal only increments a counter while it is 0, so during
	 * one session each stays at 0 or 1; AddMedals adds them into the persistent record when the
	 * game ends.
	 */
	RecordData _RecList;
	Player _Player;

	/**
	 * Loads the skin-dependent parts sheet and background color, builds every frame and button at
	 * fixed layout positions, picks the Ready stage from the mode and creates the player with the
	 * saved guide setting.
	 */
	public MainMode(Gamemode mode, Resources r, Generaldata generaldata,
			GameSystemInfo sysinfo) {
		super(mode, r, generaldata, sysinfo);

		// The skin number comes from the saved record; GetSkin falls back to the default sheet for
		// any value other than 1, 2 or 3.
		_GameParts = GetSkin(_GaneralData._Record._SelectSkin, r);

		// スキン選択による背景色変化
		_BackColor = GetBackColor(_GaneralData._Record._SelectSkin);

		_GameFieldParts = GameSystemInfo.DecordResource(r,
				R.drawable.shirokeshibackparts);
		_MedalParts = GameSystemInfo.DecordResource(r,
				R.drawable.howtoparts);

		// 各枠表示初期設定
		_FieldBack = new FrameBase(new Point(90, 96), new Point(192, 224),
				new Rect(0, 0, 191, 223)); // ブロック表示枠
		_NextBox = new FrameBase(new Point(24, 48), new Point(64, 16), new Rect(
				256, 0, 319, 15)); // 次ブロック
		_NowBox = new FrameBase(new Point(24, 72), new Point(64, 16), new Rect(
				256, 16, 319, 31)); // 現ブロック
		_DropBox = new FrameBase(new Point(90, 64), new Point(192, 32),
				new Rect(0, 224, 191, 255)); // 落下方向指定
		_ScorePlate = new FrameBase(new Point(8, 240), new Point(64, 16),
				new Rect(0, 256, 63, 271)); // スコア表示枠
		_TimePlate = new FrameBase(new Point(8, 320), new Point(64, 16),
				new Rect(0, 272, 63, 287)); // タイムアタック
		_BoxPlate = new FrameBase(new Point(8, 320), new Point(64, 16),
				new Rect(0, 288, 63, 303)); // 100個ねらい
		_MaxChain = new FrameBase(new Point(8, 280), new Point(48, 8),
				new Rect(64, 256, 111, 263));
		_ChainScore = new FrameBase(new Point(8, 300), new Point(48, 8),
				new Rect(64, 264, 111, 271));

		// 効果オブジェの表示初期設定
		_effects = new EffectManager();

		// ボタンや枠などの初期設定
		_removeButton = new RemoveButton(new Point(16, 160), new Point(64, 64),
				_GameFieldParts); // 魔法ボタン
		_GuideButton = new ImageButton(new Point(16, 120), new Point(64, 32),
				new Rect(192, 32, 256, 64), new Rect(192, 64, 256, 96),
				_GameFieldParts); // ガイドボタン
		// The gauge receives the play mode and an initial 0 and draws from _GameFieldParts like
		// the other side-panel parts.
		_GagePanel = new RankGage(new Point(16, 96), new Point(64, 16),
				new Rect(0, 320, 64, 336), mode, 0, _GameFieldParts); // ランクゲージ部分設定

		// ゲームモードによる状態設定
		if (mode == Gamemode.Main_100Box) {
			_StageMode = GameStage.Ready_100Box;
		}
		else if ( mode == Gamemode.Main_TimeAttack){
			_StageMode = GameStage.Ready_TimeAttack;
		}
		else{
			// Any mode that is neither Main_100Box nor Main_TimeAttack starts in the endless Ready
			// stage.
			_StageMode = GameStage.Ready_Endless;
		}
		// _GameFrame counts frames only during the Ready stage; Action resets it to 0 when
		// entering the Main stage.
		_GameFrame = 0;
		_RecList = new RecordData();

		// プレイヤーの状態初期化
		_Player = new Player();
		_Player.CreatePlayer(1, _nowmode, _GameParts);
		// The guide flag is restored from the saved record and the button state set to match, so
		// the first tap on the guide button flips both together; AddMedals writes the flag back at
		// game end.
		_Player._Block.isDrawGuide = _GaneralData._Record._ColorGuide;
		_GuideButton._ButtonState = (_Player._Block.isDrawGuide) ? 1 : 0;
	}

	@Override
	public void Action(int frmCount) {

		_effects.RemoveEffects();

		switch (_StageMode) {

		case Ready_TimeAttack:
		case Ready_100Box:
		case Ready_Endless:
			// Increment before the checks: frame 1 adds the Ready banner, frame 16 the Start
			// banner, and frame 31 (the first above 30) switches to play.
			_GameFrame++;

			// 各フレーム時の処理
			if (_GameFrame == 1) {
				InitReadyText();
			} else if (_GameFrame == 1 + 15) {
				InitStartText();
			}

			// The time-attack case breaks out early; the ternary below is only reached from
			// Ready_Endless or Ready_100Box, so its false branch always means 100-box.
			if (_GameFrame > READY_FREAM_MAX) {
				if (_StageMode == GameStage.Ready_TimeAttack){
					_StageMode = GameStage.Main_TimeAttack;
					_GameFrame = 0;
					// The player's timer starts only at the moment play begins, so the ready
					// countdown does not use up time-attack time.
					_Player.StartTimer();
					break;
				}
				_StageMode = (_StageMode == GameStage.Ready_Endless) ? GameStage.Main_Endless : GameStage.Main_100Box;
				_GameFrame = 0;
				_Player.StartTimer();
			}

			break;
		case Main_TimeAttack:
		case Main_Endless:
		case Main_100Box:

			// プレイヤーの行動
			_Player.Action(_GaneralData);
			_GagePanel.UpdateGage(_Player.GameScore);

			// ランクアップエフェクトの表示
			AddRankUpEffect(_GagePanel.IsRankUp());

			// メダルチェック
			CheckMedal();

			// タイムアタックのみ時間表示が入る
			if (_nowmode == Gamemode.Main_TimeAttack) {
				// The time-attack countdown is polled every frame; the 100-box count is instead
				// checked in OnRelease right after a block is dropped.
				AddLastCountEffect();
			}

			// IsFinish raises the finish banner, while IsFinished below triggers the hand-off;
			// both are checked every frame, so they can fire on the same frame.
			if (_Player.IsFinish()) {

				// ゲーム終了(モード終了)が確定したら何か上にぶわっと
				if (_IsGameover == false) {
					InitFinishText();
				}
				_IsGameover = true;

			}

			if (_Player.IsFinished()) {
				// 終了(モード終了)を告げたらプレイヤーのデータからスコアクラスを作成して引渡す
				_GaneralData._ScoreData = _Player.CreateScoreData();
				_GaneralData.SetHighScore(_nowmode,
						_GaneralData._ScoreData._Score);
				AddMedals();
				if (_nowmode == Gamemode.Main_100Box) {
					SetNextMode(Gamemode.Result_100Box);
				}
				else if (_nowmode == Gamemode.Main_TimeAttack){
					SetNextMode(Gamemode.Result_TimeAttack);
				}
				else{
					SetNextMode(Gamemode.Result_Endless);
				}
				
				SetChangeMode(true);
			}

			break;
		}

		_effects.StepupEffects();
	}

	@Override
	public void Draw(Canvas canvas) {
		// Nothing is drawn until both texture sheets are loaded, since every frame and part below
		// is cut from them.
		if (_GameParts == null || _GameFieldParts == null)
			return;

		// One Paint is created per frame and shared by every draw call, so a call that changes it
		// affects the calls after it.
		Paint paint = new Paint();

		// 背景描画と表示処理
		OnDrawBack(canvas, paint);

		// プレイヤー情報描画
		OnDrawPlayerInfo(canvas, paint);

		// 各モード描画処理
		switch (_StageMode) {
		// In the Ready states OnReady draws nothing, so only the frames, side panel, player info
		// and banners are visible until play starts.
		case Ready_TimeAttack:
		case Ready_100Box:
		case Ready_Endless:
			OnReady(canvas, paint);
			break;
		case Main_TimeAttack:
		case Main_Endless:
		case Main_100Box:
			OnMain(canvas, paint);
			break;
		}

		// アニメーションなどの処理
		_effects.DrawEffects(_sysInfo, canvas, paint);
	}

	@Override
	protected void OnRelease(MotionEvent event) {

		switch (_StageMode) {
		case Main_TimeAttack:
		case Main_Endless:
		case Main_100Box:

			// The raw touch coordinates are converted through _sysInfo into the layout space the
			// buttons and frames are placed in, so hit tests and positions compare like with like.
			Point st = _sysInfo.GetPosition(event.getX(), event.getY());
			// 魔法用ボタンの処理
			if (_removeButton.IsHitButton(st)) {
				_removeButton.PushButton();

				// A remove-button release that leaves _pushmode at 2 goes straight to Title,
				// without creating score data or saving medals.
				if (_removeButton._pushmode == 2) {
					SetNextMode(Gamemode.Title);
					SetChangeMode(true);
				}
			}
			// ガイド表示用ボタン処理
			else if (_GuideButton.IsHitButton(st)) {

				// Flips the button image and the block's guide flag together so they never
				// disagree.
				if (_GuideButton._ButtonState == 0) {
					_GuideButton.ChangeButtonMode(1);
					_Player._Block.isDrawGuide = true;
				} else {
					_GuideButton.ChangeButtonMode(0);
					_Player._Block.isDrawGuide = false;
				}

			}
			else {

				// Releasing anywhere outside the two buttons resets the remove button before any
				// drop handling.
				_removeButton.ResetButton();

				// ゲーム進行中のみ、以下の処理を入れる
				if (_Player.IsDelaying() || _Player.IsFinish()) {
					// なにもしない
				} else {
					// Only a successful drop checks the 100-box remaining count, advances to the
					// next block and plays sound 11.
					if (_Player.AddDropBlock()) {

						if (_nowmode == Gamemode.Main_100Box) {
							AddLastCountEffect();
						}
						_Player.UpdateNextBlock();

						// SE再生
						_GaneralData.PlaySound(11);

					}
					// Clears the press highlight that OnPush and OnMove turned on, whether or not
					// the drop succeeded.
					_Player.SetPushDisplayFlag(false);
				}

			}
		}

	}

	@Override
	protected void OnPush(MotionEvent event) {

		switch (_StageMode) {
		case Main_TimeAttack:
		case Main_Endless:
		case Main_100Box:
			Point st = _sysInfo.GetPosition(event.getX(), event.getY());
			// 魔法用ボタンの処理

			if (_removeButton.IsHitButton(st)) {
				// ボタン処理などこことここだけでいける
			} else {

				Point areapos = _DropBox.GetPosition();
				_Player.SetPushDisplayFlag(true);
				_Player.UpdateSelectPosition(new Point(st.x - areapos.x,
						st.y - areapos.y));
			}
		}

	}

	@Override
	protected void OnMove(MotionEvent event) {

		switch (_StageMode) {
		case Main_TimeAttack:
		case Main_Endless:
		case Main_100Box:
			Point st = _sysInfo.GetPosition(event.getX(), event.getY());
			if (_removeButton.IsHitButton(st) || _GuideButton.IsHitButton(st)) {
				// ボタン処理などこことここだけでいける
			} else {
				// As in OnPush, the drop area origin is already in base-layout coordinates.
				Point areapos = _DropBox.GetPosition();
				_Player.SetPushDisplayFlag(true);
				_Player.UpdateSelectPosition(new Point(st.x - areapos.x,
						st.y - areapos.y));
			}
		}
	}

	private void OnDrawBack(Canvas canvas, Paint paint) {
		// 背景表示枠関連
		_FieldBack.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_DropBox.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_NextBox.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_NowBox.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_removeButton.Draw(_sysInfo, canvas, paint);
		_GuideButton.Draw(_sysInfo, canvas, paint);
		_GagePanel.Draw(_sysInfo, canvas, paint);

		_ScorePlate.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_MaxChain.draw(_GameFieldParts, _sysInfo, canvas, paint);
		_ChainScore.draw(_GameFieldParts, _sysInfo, canvas, paint);

		// ゲームモードごとの枠表示
		if(_nowmode == Gamemode.Main_TimeAttack){
			// The mode title plate is built on each call, with a source rectangle chosen by mode:
			// y 208 for time attack, 224 for 100-box and 240 for anything else.
			_TimePlate.draw(_GameFieldParts, _sysInfo, canvas, paint);
			FrameBase ModeTitle = new FrameBase(new Point(8, 8), new Point(
					80, 16), new Rect(192, 208, 271, 223));
			ModeTitle.draw(_GameFieldParts, _sysInfo, canvas, paint);
		}
		else if (_nowmode == Gamemode.Main_100Box){
			_BoxPlate.draw(_GameFieldParts, _sysInfo, canvas, paint);
			FrameBase ModeTitle = new FrameBase(new Point(8, 8), new Point(
					80, 16), new Rect(192, 224, 271, 239));
			ModeTitle.draw(_GameFieldParts, _sysInfo, canvas, paint);
		}
		else{
			FrameBase ModeTitle = new FrameBase(new Point(8, 8), new Point(80, 16),new Rect(192, 240, 271, 255));
			ModeTitle.draw(_GameFieldParts,_sysInfo,canvas,paint);
		}
			
		
		// スコア表示
		_Player.DrawScores(new Point(0,0),_nowmode,_GameParts,_sysInfo,canvas,paint);

	}

	/**
	 * The next and drop parts use the same _DropBox origin as the touch conversion, so the
	 * highlighted column matches where the player touched.
	 */
	private void OnDrawPlayerInfo(Canvas canvas, Paint paint) {
		_Player.DrawPushParts(new Point(90, 320), _GameParts, _sysInfo, canvas,
				paint);
		_Player.DrawNextParts(_DropBox.GetPosition(), _GameParts, _sysInfo,
				canvas, paint);
		_Player.DrawDropParts(_DropBox.GetPosition(), _GameParts, _sysInfo,
				canvas, paint);
	}

	private void OnReady(Canvas canvas, Paint paint) {
		// ゲーム開始前状態のみ表示
	}

	/**
	 * Drawn only in the Main states: waiting blocks below the field at (90, 288), then the field
	 * and help overlay, then the player's own effects and chain display on top.
	 */
	private void OnMain(Canvas canvas, Paint paint) {
		_Player.DrawWaitBlock(new Point(90, 288), _GameParts, _sysInfo, canvas,
				paint); // 次以降に落とすブロック
		// プレイヤーのフィールド表示
		_Player.DrawField(new Point(0, 0), _GameParts, _sysInfo, canvas, paint);
		_Player.DrawHelp(new Point(0, 0), _GameParts, _sysInfo, canvas, paint);
		_Player.DrawEffect(_sysInfo, canvas, paint);
		_Player.DrawChain(_GameParts, _sysInfo, canvas, paint);
	}

	/**
	 * The finish, Ready and Start banners all use the same 160x32 box at (100, 144) in
	 * _GameFieldParts; the two ready banners are added 15 frames apart.
	 */
	private void InitFinishText() {
		EffectFinish Finish = new EffectFinish(
				EffectKind.Effect_Finish, new Point(100, 144),
				new Point(160, 32), _GameFieldParts);
		_effects.AddEffect(Finish);
	}

	private void InitReadyText() {
		EffectReady Ready = new EffectReady(
				EffectKind.Effect_Ready, new Point(100, 144),
				new Point(160, 32), _GameFieldParts);
		_effects.AddEffect(Ready);
	}

	private void InitStartText() {
		EffectStart Start = new EffectStart(
				EffectKind.Effect_Start, new Point(100, 144),
				new Point(160, 32), _GameFieldParts);
		_effects.AddEffect(Start);
	}

	/**
	 * Shows a zooming rank icon at (160, 200). The icon is the 16-pixel cell at column Rank
	 * starting at (0, 336); for example Rank 2 gives Rect(32, 336, 48, 352), shown at 32x32.
	 */
	private void AddRankUpEffect(int Rank) {

		// ランクアップエフェクト関連

		// 状態が変化せず	(ランクアップせず）
		if (Rank == -1 || Rank == 0)
			return;

		int IMAGESTARTX = 0;
		int IMAGESTARTY = 336;
		int ImageSize = 16;

		_effects.AddEffect(new EffectZoomOut(new Point(160, 200), new Point(32,
				32), 6.0f, 15, new Rect(IMAGESTARTX + ImageSize * Rank,
				IMAGESTARTY, IMAGESTARTX + ImageSize + ImageSize * Rank, IMAGESTARTY
						+ ImageSize), _GameFieldParts));
	}

	/**
	 * Checks the current mode's medal thresholds against the player's GameScore, MaxChain and
	 * ChainScore. A medal is awarded only while its session counter is 0, so each is granted at
	 * most once per game. If one frame crosses several thresholds, every matching banner and
	 * picture is added at the same place for 30 frames, drawn in order over each other.
	 */
	private void CheckMedal() {

		int Medalput_X = 200;		// メダル表示vertex.X
		int Medalput_Y = 200;		// メダル表示VertexY
		int FrmNum = 30;			// 持続フレーム
		int MedalPicPut_X = 160;	// メダル表示テクスチャ表示X
		int MedalPicPut_Y = 184;	// メダル表示テクスチャ表示Y

		// タイムアタック
		switch (_nowmode) {
		case Main_TimeAttack:

			// Time-attack score medals use pictures 5 to 9; for example a score jumping from 2900
			// to 5200 in one frame awards both the 3000 and the 5000 medal on that frame.
			if (3000 <= _Player.GameScore
					&& _RecList._Medal_TimeAttack_TotalScore_3000 == 0) {
				// 3000点取った
				_RecList._Medal_TimeAttack_TotalScore_3000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum, _RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 5);
			}

			if (5000 <= _Player.GameScore
					&& _RecList._Medal_TimeAttack_TotalScore_5000 == 0) {
				// 5000点取った
				_RecList._Medal_TimeAttack_TotalScore_5000++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 6);
			}

			if (10000 <= _Player.GameScore
					&& _RecList._Medal_TimeAttack_TotalScore_10000 == 0) {
				// 10000点取った
				_RecList._Medal_TimeAttack_TotalScore_10000++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 7);
			}

			if (15000 <= _Player.GameScore
					&& _RecList._Medal_TimeAttack_TotalScore_15000 == 0) {
				// 15000点取った
				_RecList._Medal_TimeAttack_TotalScore_15000++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 8);
			}

			if (30000 <= _Player.GameScore
					&& _RecList._Medal_TimeAttack_TotalScore_30000 == 0) {
				// 所得スコア30000点達成
				_RecList._Medal_TimeAttack_TotalScore_30000++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 9);
			}

			// Chain medals use pictures 0 to 4 in every mode, with separate counters per mode.
			if (5 <= _Player.MaxChain
					&& _RecList._Medal_TimeAttack_Chain_Five == 0) {
				// 5chain達成
				_RecList._Medal_TimeAttack_Chain_Five++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 0);
			}
			if (10 <= _Player.MaxChain
					&& _RecList._Medal_TimeAttack_Chain_Ten == 0) {
				// 10chain達成
				_RecList._Medal_TimeAttack_Chain_Ten++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 1);
			}
			if (15 <= _Player.MaxChain
					&& _RecList._Medal_TimeAttack_Chain_Fifteen == 0) {
				// 15chain達成
				_RecList._Medal_TimeAttack_Chain_Fifteen++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 2);
			}
			if (20 <= _Player.MaxChain
					&& _RecList._Medal_TimeAttack_Chain_Twenty == 0) {
				// 20chain達成
				_RecList._Medal_TimeAttack_Chain_Twenty++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 3);
			}
			if (30 <= _Player.MaxChain
					&& _RecList._Medal_TimeAttack_Chain_Thirty == 0) {
				// 30chain達成
				_RecList._Medal_TimeAttack_Chain_Thirty++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 4);
			}

			// Chain score medals use pictures 10 to 14 in every mode, again with counters kept per
			// mode.
			if (100 <= _Player.ChainScore
					&& _RecList._Medal_TimeAttack_ChainScore_100 == 0) {
				// 総合100点連鎖達成
				_RecList._Medal_TimeAttack_ChainScore_100++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 10);
			}
			if (250 <= _Player.ChainScore
					&& _RecList._Medal_TimeAttack_ChainScore_250 == 0) {
				// 総合250点連鎖達成
				_RecList._Medal_TimeAttack_ChainScore_250++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 11);
			}
			if (500 <= _Player.ChainScore
					&& _RecList._Medal_TimeAttack_ChainScore_500 == 0) {
				// 総合500点連鎖達成
				_RecList._Medal_TimeAttack_ChainScore_500++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 12);
			}
			if (750 <= _Player.ChainScore
					&& _RecList._Medal_TimeAttack_ChainScore_750 == 0) {
				// 総合750点連鎖達成
				_RecList._Medal_TimeAttack_ChainScore_750++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 13);
			}
			if (1000 <= _Player.ChainScore
					&& _RecList._Medal_TimeAttack_ChainScore_1000 == 0) {
				// 総合1000点連鎖達成
				_RecList._Medal_TimeAttack_ChainScore_1000++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 14);
			}

			break;

		// 100個ねらい
		case Main_100Box:

			// 100-box score medals start lower than the other modes' (1000 to 15000) and use
			// pictures 15 to 19.
			if (1000 <= _Player.GameScore
					&& _RecList._Medal_Hundred_TotalScore_1000 == 0) {
				// 1000点取った
				_RecList._Medal_Hundred_TotalScore_1000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum, _RectGetMedal,_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 15);
			}

			if (2500 <= _Player.GameScore
					&& _RecList._Medal_Hundred_TotalScore_2500 == 0) {
				// 2500点取った
				_RecList._Medal_Hundred_TotalScore_2500++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 16);
			}

			if (5000 <= _Player.GameScore
					&& _RecList._Medal_Hundred_TotalScore_5000 == 0) {
				// 5000点取った
				_RecList._Medal_Hundred_TotalScore_5000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 17);
			}

			if (10000 <= _Player.GameScore
					&& _RecList._Medal_Hundred_TotalScore_10000 == 0) {
				// 10000点取った
				_RecList._Medal_Hundred_TotalScore_10000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 18);
			}

			if (15000 <= _Player.GameScore
					&& _RecList._Medal_Hundred_TotalScore_15000 == 0) {
				// 15000点取った
				_RecList._Medal_Hundred_TotalScore_15000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 19);
			}

			// Same chain thresholds and pictures as time attack, counted in the 100-box counters.
			if (5 <= _Player.MaxChain && _RecList._Medal_Hundred_Chain_Five == 0) {
				// 5chain達成
				_RecList._Medal_Hundred_Chain_Five++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 0);
			}
			if (10 <= _Player.MaxChain && _RecList._Medal_Hundred_Chain_Ten == 0) {
				// 10chain達成
				_RecList._Medal_Hundred_Chain_Ten++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 1);
			}
			if (15 <= _Player.MaxChain && _RecList._Medal_Hundred_Chain_Fifteen == 0) {
				// 15chain達成
				_RecList._Medal_Hundred_Chain_Fifteen++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 2);
			}
			if (20 <= _Player.MaxChain && _RecList._Medal_Hundred_Chain_Twenty == 0) {
				// 20chain達成
				_RecList._Medal_Hundred_Chain_Twenty++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 3);
			}
			if (30 <= _Player.MaxChain && _RecList._Medal_Hundred_Chain_Thirty == 0) {
				// 30chain達成
				_RecList._Medal_Hundred_Chain_Thirty++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 4);
			}

			// Same chain score thresholds and pictures as time attack, counted in the 100-box
			// counters.
			if (100 <= _Player.ChainScore
					&& _RecList._Medal_Hundred_ChainScore_100 == 0) {
				// 総合100点連鎖達成
				_RecList._Medal_Hundred_ChainScore_100++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 10);
			}
			if (250 <= _Player.ChainScore
					&& _RecList._Medal_Hundred_ChainScore_250 == 0) {
				// 総合250点連鎖達成
				_RecList._Medal_Hundred_ChainScore_250++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 11);
			}
			if (500 <= _Player.ChainScore
					&& _RecList._Medal_Hundred_ChainScore_500 == 0) {
				// 総合500点連鎖達成
				_RecList._Medal_Hundred_ChainScore_500++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 12);
			}
			if (750 <= _Player.ChainScore
					&& _RecList._Medal_Hundred_ChainScore_750 == 0) {
				// 総合750点連鎖達成
				_RecList._Medal_Hundred_ChainScore_750++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 13);
			}
			if (1000 <= _Player.ChainScore
					&& _RecList._Medal_Hundred_ChainScore_1000 == 0) {
				// 総合1000点連鎖達成
				_RecList._Medal_Hundred_ChainScore_1000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 14);
			}

			break;

		// Endless score thresholds run from 10000 to 300000 and use pictures 25 to 29.
		case Main_Endless:
			// エンドレスモードの対応
			if (10000 <= _Player.GameScore
					&& _RecList._Medal_Endless_TotalScore_10000 == 0) {
				// 10000点取った
				_RecList._Medal_Endless_TotalScore_10000++;
				_effects.AddEffect(new EffectFadeInOut(
						new Point(Medalput_X, Medalput_Y),
						new Point(80, 16), FrmNum, _RectGetMedal,
						_GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 25);
			}

			if (30000 <= _Player.GameScore
					&& _RecList._Medal_Endless_TotalScore_30000 == 0) {
				// 30000点取った
				_RecList._Medal_Endless_TotalScore_30000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 26);
			}

			if (50000 <= _Player.GameScore
					&& _RecList._Medal_Endless_TotalScore_50000 == 0) {
				// 50000点取った
				_RecList._Medal_Endless_TotalScore_50000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 27);
			}

			if (100000 <= _Player.GameScore
					&& _RecList._Medal_Endless_TotalScore_100000 == 0) {
				// 100000点取った
				_RecList._Medal_Endless_TotalScore_100000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 28);
			}

			if (300000 <= _Player.GameScore
					&& _RecList._Medal_Endless_TotalScore_300000 == 0) {
				// 300000点取った
				_RecList._Medal_Endless_TotalScore_300000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 29);
			}

			// Same chain thresholds and pictures as the other modes, counted in the endless
			// counters.
			if (5 <= _Player.MaxChain && _RecList._Medal_Endless_Chain_Five == 0) {
				// 5chain達成
				_RecList._Medal_Endless_Chain_Five++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 0);
			}
			if (10 <= _Player.MaxChain && _RecList._Medal_Endless_Chain_Ten == 0) {
				// 10chain達成
				_RecList._Medal_Endless_Chain_Ten++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 1);
			}
			if (15 <= _Player.MaxChain && _RecList._Medal_Endless_Chain_Fifteen == 0) {
				// 15chain達成
				_RecList._Medal_Endless_Chain_Fifteen++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 2);
			}
			if (20 <= _Player.MaxChain && _RecList._Medal_Endless_Chain_Twenty == 0) {
				// 20chain達成
				_RecList._Medal_Endless_Chain_Twenty++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 3);
			}
			if (30 <= _Player.MaxChain && _RecList._Medal_Endless_Chain_Thirty == 0) {
				// 30chain達成
				_RecList._Medal_Endless_Chain_Thirty++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 4);
			}

			// Same chain score thresholds and pictures as the other modes, counted in the endless
			// counters.
			if (100 <= _Player.ChainScore
					&& _RecList._Medal_Endless_ChainScore_100 == 0) {
				// 総合100点連鎖達成
				_RecList._Medal_Endless_ChainScore_100++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 10);
			}
			if (250 <= _Player.ChainScore
					&& _RecList._Medal_Endless_ChainScore_250 == 0) {
				// 総合250点連鎖達成
				_RecList._Medal_Endless_ChainScore_250++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 11);
			}
			if (500 <= _Player.ChainScore
					&& _RecList._Medal_Endless_ChainScore_500 == 0) {
				// 総合500点連鎖達成
				_RecList._Medal_Endless_ChainScore_500++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 12);
			}
			if (750 <= _Player.ChainScore
					&& _RecList._Medal_Endless_ChainScore_750 == 0) {
				// 総合750点連鎖達成
				_RecList._Medal_Endless_ChainScore_750++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 13);
			}
			if (1000 <= _Player.ChainScore
					&& _RecList._Medal_Endless_ChainScore_1000 == 0) {
				// 総合1000点連鎖達成
				_RecList._Medal_Endless_ChainScore_1000++;
				_effects.AddEffect(new EffectFadeInOut(new Point(Medalput_X,Medalput_Y), new Point(80, 16), FrmNum,_RectGetMedal, _GameFieldParts));
				AddMedalPicture(MedalPicPut_X, MedalPicPut_Y, FrmNum, 14);
			}

			break;
		
		}

	}

	/**
	 * Saves the guide setting and adds every session counter into the persistent record for all
	 * three modes. Counters for modes not played this session are never incremented by CheckMedal,
	 * so only the current mode's medals change the totals.
	 */
	private void AddMedals() {
		
		_GaneralData._Record._ColorGuide = _Player._Block.isDrawGuide;
		
		_GaneralData._Record._Medal_TimeAttack_TotalScore_3000 += _RecList._Medal_TimeAttack_TotalScore_3000;
		_GaneralData._Record._Medal_TimeAttack_TotalScore_5000 += _RecList._Medal_TimeAttack_TotalScore_5000;
		_GaneralData._Record._Medal_TimeAttack_TotalScore_10000 += _RecList._Medal_TimeAttack_TotalScore_10000;
		_GaneralData._Record._Medal_TimeAttack_TotalScore_15000 += _RecList._Medal_TimeAttack_TotalScore_15000;
		_GaneralData._Record._Medal_TimeAttack_TotalScore_30000 += _RecList._Medal_TimeAttack_TotalScore_30000;
		_GaneralData._Record._Medal_TimeAttack_Chain_Five += _RecList._Medal_TimeAttack_Chain_Five;
		_GaneralData._Record._Medal_TimeAttack_Chain_Ten += _RecList._Medal_TimeAttack_Chain_Ten;
		_GaneralData._Record._Medal_TimeAttack_Chain_Fifteen += _RecList._Medal_TimeAttack_Chain_Fifteen;
		_GaneralData._Record._Medal_TimeAttack_Chain_Twenty += _RecList._Medal_TimeAttack_Chain_Twenty;
		_GaneralData._Record._Medal_TimeAttack_Chain_Thirty += _RecList._Medal_TimeAttack_Chain_Thirty;
		_GaneralData._Record._Medal_TimeAttack_ChainScore_100 += _RecList._Medal_TimeAttack_ChainScore_100;
		_GaneralData._Record._Medal_TimeAttack_ChainScore_250 += _RecList._Medal_TimeAttack_ChainScore_250;
		_GaneralData._Record._Medal_TimeAttack_ChainScore_500 += _RecList._Medal_TimeAttack_ChainScore_500;
		_GaneralData._Record._Medal_TimeAttack_ChainScore_750 += _RecList._Medal_TimeAttack_ChainScore_750;
		_GaneralData._Record._Medal_TimeAttack_ChainScore_1000 += _RecList._Medal_TimeAttack_ChainScore_1000;

		_GaneralData._Record._Medal_Hundred_TotalScore_1000 += _RecList._Medal_Hundred_TotalScore_1000;
		_GaneralData._Record._Medal_Hundred_TotalScore_2500 += _RecList._Medal_Hundred_TotalScore_2500;
		_GaneralData._Record._Medal_Hundred_TotalScore_5000 += _RecList._Medal_Hundred_TotalScore_5000;
		_GaneralData._Record._Medal_Hundred_TotalScore_10000 += _RecList._Medal_Hundred_TotalScore_10000;
		_GaneralData._Record._Medal_Hundred_TotalScore_15000 += _RecList._Medal_Hundred_TotalScore_15000;
		_GaneralData._Record._Medal_Hundred_Chain_Five += _RecList._Medal_Hundred_Chain_Five;
		_GaneralData._Record._Medal_Hundred_Chain_Ten += _RecList._Medal_Hundred_Chain_Ten;
		_GaneralData._Record._Medal_Hundred_Chain_Fifteen += _RecList._Medal_Hundred_Chain_Fifteen;
		_GaneralData._Record._Medal_Hundred_Chain_Twenty += _RecList._Medal_Hundred_Chain_Twenty;
		_GaneralData._Record._Medal_Hundred_Chain_Thirty += _RecList._Medal_Hundred_Chain_Thirty;
		_GaneralData._Record._Medal_Hundred_ChainScore_100 += _RecList._Medal_Hundred_ChainScore_100;
		_GaneralData._Record._Medal_Hundred_ChainScore_250 += _RecList._Medal_Hundred_ChainScore_250;
		_GaneralData._Record._Medal_Hundred_ChainScore_500 += _RecList._Medal_Hundred_ChainScore_500;
		_GaneralData._Record._Medal_Hundred_ChainScore_750 += _RecList._Medal_Hundred_ChainScore_750;
		_GaneralData._Record._Medal_Hundred_ChainScore_1000 += _RecList._Medal_Hundred_ChainScore_1000;

		_GaneralData._Record._Medal_Endless_TotalScore_10000 += _RecList._Medal_Endless_TotalScore_10000;
		_GaneralData._Record._Medal_Endless_TotalScore_30000 += _RecList._Medal_Endless_TotalScore_30000;
		_GaneralData._Record._Medal_Endless_TotalScore_50000 += _RecList._Medal_Endless_TotalScore_50000;
		_GaneralData._Record._Medal_Endless_TotalScore_100000 += _RecList._Medal_Endless_TotalScore_100000;
		_GaneralData._Record._Medal_Endless_TotalScore_300000 += _RecList._Medal_Endless_TotalScore_300000;
		_GaneralData._Record._Medal_Endless_Chain_Five += _RecList._Medal_Endless_Chain_Five;
		_GaneralData._Record._Medal_Endless_Chain_Ten += _RecList._Medal_Endless_Chain_Ten;
		_GaneralData._Record._Medal_Endless_Chain_Fifteen += _RecList._Medal_Endless_Chain_Fifteen;
		_GaneralData._Record._Medal_Endless_Chain_Twenty += _RecList._Medal_Endless_Chain_Twenty;
		_GaneralData._Record._Medal_Endless_Chain_Thirty += _RecList._Medal_Endless_Chain_Thirty;
		_GaneralData._Record._Medal_Endless_ChainScore_100 += _RecList._Medal_Endless_ChainScore_100;
		_GaneralData._Record._Medal_Endless_ChainScore_250 += _RecList._Medal_Endless_ChainScore_250;
		_GaneralData._Record._Medal_Endless_ChainScore_500 += _RecList._Medal_Endless_ChainScore_500;
		_GaneralData._Record._Medal_Endless_ChainScore_750 += _RecList._Medal_Endless_ChainScore_750;
		_GaneralData._Record._Medal_Endless_ChainScore_1000 += _RecList._Medal_Endless_ChainScore_1000;

	}

	/**
	 * Adds the medal image for number num as a fade effect from _MedalParts, using the 32-pixel
	 * grid described at MEDAL_PLATE_Y; for example num 13 gives column 3, row 1 and Rect(96, 256,
	 * 128, 288).
	 */
	private void AddMedalPicture(int posx, int posy, int frmnum, int num) {

		_effects.AddEffect(new EffectFadeInOut(new Point(posx, posy),
				new Point(MEDAL_PLATE_SIZE, MEDAL_PLATE_SIZE), frmnum, new Rect(
						MEDAL_PLATE_X + (MEDAL_PLATE_SIZE * (num % 10)),
						MEDAL_PLATE_Y + (MEDAL_PLATE_SIZE * (num / 10)),
						MEDAL_PLATE_X + MEDAL_PLATE_SIZE
								+ (MEDAL_PLATE_SIZE * (num % 10)),
						MEDAL_PLATE_Y + MEDAL_PLATE_SIZE
								+ (MEDAL_PLATE_SIZE * (num / 10))),
				_MedalParts));
	}

	/**
	 * Shows a zooming digit at (160, 160) when the remaining count is 5 or less and has changed
	 * since the last digit shown, so each value from 5 down to 0 appears once as it is reached.
	 */
	private void AddLastCountEffect() {

		int PutX = 160;
		int PutY = 160;
		int LastCount = 0;

		if (_nowmode == Gamemode.Main_100Box) {
			// In 100-box mode the count is the player's remaining BoxCount; any other mode besides
			// time attack leaves it at 0.
			LastCount = _Player.BoxCount;
		}
		else if (_nowmode == Gamemode.Main_TimeAttack) {
			// The difference is divided by 1000 and truncated; for example 4300 gives 4 and
			// selects digit cell Rect(256, 96, 272, 112).
			LastCount = (int) ((_Player.GAME_TIME - _Player._NowTime) / 1000);
		}

		// Clamps to 0 so the digit grid index stays non-negative once time has run past the limit.
		if (LastCount < 0) {
			LastCount = 0;
		}

		// 警告出す残り個数
		int WARNING_LASTCOUNT = 5;
		if (WARNING_LASTCOUNT >= LastCount) {

			// Remembering the last shown value keeps the per-frame time-attack check from
			// re-adding the same digit on every frame.
			if (_FinalCount != LastCount) {
				_FinalCount = LastCount;
				_effects.AddEffect(new EffectZoomOut(new Point(PutX, PutY),
						new Point(32, 32), 4.0f, 10, new Rect(
								LASTCOUNT_PANEL_STARTX
										+ (LASTCOUNT_PANEL_BASESIZE * (LastCount % 10)),
								LASTCOUNT_PANEL_STARTY
										+ (LASTCOUNT_PANEL_BASESIZE * (LastCount / 10)),
								LASTCOUNT_PANEL_STARTX
										+ LASTCOUNT_PANEL_BASESIZE
										+ (LASTCOUNT_PANEL_BASESIZE * (LastCount % 10)),
								LASTCOUNT_PANEL_STARTY
										+ LASTCOUNT_PANEL_BASESIZE
										+ (LASTCOUNT_PANEL_BASESIZE * (LastCount / 10))),
						_GameFieldParts));
			}
		}

	}

	/**
	 * Skins 1, 2 and 3 each load their own parts sheet; every other number, including 0 and
	 * negative values, loads the default sheet.
	 */
	private Bitmap GetSkin(int Skinnum, Resources r) {
		Bitmap res;
		switch (Skinnum) {
		case 1:
			res = GameSystemInfo.DecordResource(r, R.drawable.shirokeshipartsskintu);
			break;
		case 2:
			res = GameSystemInfo.DecordResource(r, R.drawable.shirokeshipartscmy);
			break;
		case 3:
			res = GameSystemInfo.DecordResource(r, R.drawable.shirokeshipartscpk);
			break;
		default:
			res = GameSystemInfo.DecordResource(r, R.drawable.shirokeshiparts);
			break;
		}
		return res;
	}

	/**
	 * Skin 2 gets a black background and every other skin white, stored by the constructor in
	 * _BackColor.
	 */
	private int GetBackColor(int Skinnum) {

		int color;

		switch (Skinnum) {
		case 2:
			color = Color.BLACK;
			break;
		default:
			color = Color.WHITE;
			break;
		}
		return color;
	}

}

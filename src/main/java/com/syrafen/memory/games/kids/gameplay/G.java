/*
 * Owns one game screen and the singletons it uses: the card table, the status bar, the history and
 * the save data. Static NewGame resets them in order. Draw paints the theme background, then the
 * board, then the status bar. touch forwards input to both unless T.IS_BUSY is set.
 */
package com.syrafen.memory.games.kids.gameplay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.syrafen.memory.games.kids.App;
import com.syrafen.memory.games.kids.Sound2;
import com.syrafen.memory.games.kids.T;

public class G {
	public static float time;
	public static long timestart, TIME_START;
	int action, actionCode;
	int temp_x, temp_y;
	public static CellTable celltable;
	public static History history;
	public static SaveGame savegame;
	public static GameStatus gamestatus;

	public G() {
		time = 0;
		history = new History();
		celltable = new CellTable();
		savegame = new SaveGame();
		gamestatus = new GameStatus();
	}

	public static void NewGame(int x, int lev) {

		// IS_BUSY is raised while the board and status are rebuilt, so touch ignores events that
		// arrive mid-setup.
		App.requestOrShowNewInterstitial();
		T.IS_BUSY = true;
		T.SCREEN = 2;
		T.GAME_I1 = x;
		T.GAME_I2 = lev;
		timestart = App.currenttime;
		T.DELAY_TIME = 0;
		// This must run before gamestatus.NewGame, which reads the grid layout and CARD_SLIP_INDEX
		// that CellTable creates here.
		celltable.NewGame(x, lev);
		gamestatus.NewGame(x, lev);
		history.NewGame();
		T.sounds.Play(Sound2.SLIPALL);
		T.IS_BUSY = false;
	}

	public void Update() {
	}

	public void Draw(Canvas canvas) {
		// Elapsed time subtracts the paused time (DELAY_TIME) and adds time from an earlier
		// session (PAST_TIME).
		time = App.currenttime - T.DELAY_TIME - timestart + T.PAST_TIME;
		if (T.THEME_WHITE)
			canvas.drawBitmap(T.TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
		else
			canvas.drawBitmap(T.TBITMAP_THEME_BLACK.bitmap[0], 0, 0, null);

		// The board must be drawn before the status bar, so INHINT is still 1 when CellTable
		// checks it in the same frame.
		celltable.Draw(canvas);
		gamestatus.Draw(canvas);
	}

	public void touch(MotionEvent mo) {

		action = mo.getAction();
		actionCode = action & MotionEvent.ACTION_MASK;
		temp_x = (int) mo.getX();
		temp_y = (int) mo.getY();

		if (!T.IS_BUSY) {
			celltable.touch(mo);
			gamestatus.touch(mo);
		}
	}
}

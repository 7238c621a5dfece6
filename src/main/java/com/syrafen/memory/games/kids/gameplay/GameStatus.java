/*
 * Draws and handles the status area around the board: a hint button below the grid, replay and
 * menu buttons above it, and the level and fail-count text. NewGame places these from the grid
 * size that CellTable computed. It starts every card flipping up, and INHINT keeps them shown for
 * a number of frames. Draw counts INHINT down once per frame. CellTable reads INHINT to decide
 * when face-up cards turn back and when pairs are compared.
 */
package com.syrafen.memory.games.kids.gameplay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.syrafen.memory.games.kids.App;
import com.syrafen.memory.games.kids.Button;
import com.syrafen.memory.games.kids.Sound2;
import com.syrafen.memory.games.kids.T;
import com.syrafen.memory.games.kids.TBitmap2;

public class GameStatus {
	public static Button BUTTON;
	Button BUTTON_REPLAY, BUTTON_MENU;
	public static TBitmap2 BUTTON_BIT;
	TBitmap2 BUTTON_MENU_RE;
	public static int NUMHINT = 3, INHINT = 0, FAIL = 0;
	int D_TEXT;
	int d1;
	public static String LEV = "EASY";

	public void NewGame(int where, int lev) {
		FAIL = 0;

		T.STATUS_MINX = T.GAME_MINX + T.GAME_WIDTH;
		T.STATUS_MINY = 20;
		T.STATUS_WIDTH = T.DISPLAY_WIDTH - T.STATUS_MINX;
		T.STATUS_MAXY = T.DISPLAY_HEIGHT - 50;

		// The hint button height is 80% of the gap between the grid bottom and 50 px above the
		// screen bottom. Frame NUMHINT shows how many hints remain.
		BUTTON_BIT = new TBitmap2("gamestatus_button.png", 1, 4,
				(int) ((T.DISPLAY_HEIGHT - 50 - (T.GAME_MINY + T.GAME_HEIGHT)) * 0.8f), true);

		NUMHINT = 3;
		BUTTON = new Button(BUTTON_BIT.bitmap[NUMHINT], T.DISPLAY_WIDTH / 2
				- BUTTON_BIT.bitmap[NUMHINT].getWidth() / 2, T.GAME_MINY + T.GAME_HEIGHT);

		BUTTON_MENU_RE = new TBitmap2("menu_replay.png", 2, 1, (int) (T.GAME_MINY * 0.8), true);
		BUTTON_REPLAY = new Button(BUTTON_MENU_RE.bitmap[0], T.DISPLAY_WIDTH / 2
				- BUTTON_MENU_RE.bitmap[0].getWidth(), 0);
		BUTTON_MENU = new Button(BUTTON_MENU_RE.bitmap[1], T.DISPLAY_WIDTH / 2, 0);

		// Every card that has not been removed restarts at state 1, which reveals the whole board
		// at the start.
		for (int i = 0; i < T.GAME_ROW; i++) {
			for (int j = 0; j < T.GAME_COL; j++) {
				if (CellTable.CARD_SLIP_INDEX[i][j] != -1) {
					CellTable.CARD_SLIP_INDEX[i][j] = 1;
				}
			}
		}

		// This holds the reveal for about 45 frames, until CellTable sees INHINT == 1.
		INHINT = 45;
		// STATUS_MINY is reset to the top button height, so the text baseline sits D_TEXT above
		// the bottom of those buttons.
		T.STATUS_MINY = BUTTON_MENU_RE.bitmap[0].getHeight();

		D_TEXT = (int) (T.U2 * 0.3);
	}

	public void Draw(Canvas canvas) {
		BUTTON.Draw2(canvas);

		BUTTON_REPLAY.Draw2(canvas);
		BUTTON_MENU.Draw2(canvas);
		if (INHINT > 0) {
			INHINT--;
		}
		T.bitmapfont1.drawString(canvas, LEV + " | " + "FAIL: " + FAIL, T.DISPLAY_WIDTH / 2,
				T.STATUS_MINY - D_TEXT, 2);

	}

	public void touch(MotionEvent mo) {
		if (BUTTON.Kick(mo)) {
			// A hint is refused while a reveal is still running or none are left. Three hints move
			// the button through frames 3, 2, 1 and 0.
			if (NUMHINT > 0 && INHINT == 0) {
				for (int i = 0; i < T.GAME_ROW; i++) {
					for (int j = 0; j < T.GAME_COL; j++) {
						// Matched cards (26 and up) are skipped so their fade-out is not
						// restarted.
						if (CellTable.CARD_SLIP_INDEX[i][j] != -1 && CellTable.CARD_SLIP_INDEX[i][j] < 26) {
							CellTable.CARD_SLIP_INDEX[i][j] = 1;
						}
					}
				}

				NUMHINT--;
				INHINT = 35;

				BUTTON.bitmap = BUTTON_BIT.bitmap[NUMHINT];
				T.sounds.Play(Sound2.SLIPALL);
			}
		} else if (BUTTON_REPLAY.Kick(mo)) {
			T.notice.DoNotice(2, 0);
		} else if (BUTTON_MENU.Kick(mo)) {
			T.notice.DoNotice(3, 0);

		}
		// App.action, not this event, decides the release. Any finger up restores all three
		// buttons to full opacity.
		if (App.action == MotionEvent.ACTION_UP) {
			BUTTON.alpha = 255;
			BUTTON_REPLAY.alpha = 255;
			BUTTON_MENU.alpha = 255;

		}

	}

}

/*
 * Lays out a grid of level buttons, one row per world and one column per level. Each frame draws
 * the themed background, then the buttons, with the stars from T.GAME_DATA under each. A completed
 * tap passes that button's world and level to G.NewGame.
 */
package com.syrafen.memory.games.kids;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.syrafen.memory.games.kids.gameplay.G;

/** The level menu: the four worlds of CellTable.NewGame, levels 1 to 6 each, with the stars won. */
public class Menu {
	public static final int LEVELS = 6;
	/**
	 * Column 0 is never filled, so j is the level number and matches T.GAME_DATA's second index.
	 */
	public Button[][] buttons = new Button[4][LEVELS + 1];
	TBitmap2 LEVEL_BIT, STAR;

	public Menu() {
		int size = T.DISPLAY_WIDTH / (LEVELS + 1);
		// For a width of 720: size = 720 / 7 = 102, gap = (720 - 612) / 7 = 15, step = 153, so the
		// four rows are 153 pixels apart, centred on half the height.
		int gap = (T.DISPLAY_WIDTH - LEVELS * size) / (LEVELS + 1);
		int step = size * 3 / 2;
		LEVEL_BIT = new TBitmap2("menu_levels.png", LEVELS, 4, size);
		STAR = new TBitmap2("star.png", 1, 1, size / 3);
		for (int i = 0; i < 4; i++) {
			for (int j = 1; j <= LEVELS; j++) {
				buttons[i][j] = new Button(LEVEL_BIT.bitmap[i * LEVELS + j - 1], gap + (j - 1) * (size + gap),
						T.DISPLAY_HEIGHT / 2 - 2 * step + i * step);
			}
		}
	}

	public void Draw(Canvas canvas) {
		canvas.drawBitmap((T.THEME_WHITE ? T.TBITMAP_THEME_WHITE : T.TBITMAP_THEME_BLACK).bitmap[0], 0, 0, null);
		int w = STAR.bitmap[0].getWidth();
		for (int i = 0; i < 4; i++) {
			for (int j = 1; j <= LEVELS; j++) {
				Button b = buttons[i][j];
				b.Draw2(canvas);
				for (int s = 0; s < T.GAME_DATA[i][j]; s++) {
					canvas.drawBitmap(STAR.bitmap[0], b.x + s * w, b.y + b.bitmap.getHeight(), null);
				}
			}
		}
	}

	public void touch(MotionEvent mo) {
		for (int i = 0; i < 4; i++) {
			for (int j = 1; j <= LEVELS; j++) {
				if (buttons[i][j].Kick(mo)) {
					G.NewGame(i, j);
				}
				// Every button is reset on any up, so a press that slides off and is released
				// elsewhere neither stays dimmed nor fires on a later up.
				if (mo.getAction() == MotionEvent.ACTION_UP) {
					buttons[i][j].alpha = 255;
				}
			}
		}
	}
}

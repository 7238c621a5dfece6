/*
 * A modal panel drawn over whichever screen is active. DoNotice sets its kind and star count,
 * swaps in that kind's two button images and shows it. Draw then dims the whole screen and paints
 * the panel, the title, the stars and the buttons. While isshow is set, App sends touches only
 * here. touch then uses kind and T.GAME_I1/GAME_I2 to call G.NewGame for the same or the next
 * level, or to set SCREEN 1 for the menu, or just to close.
 */
package com.syrafen.memory.games.kids;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.syrafen.memory.games.kids.gameplay.G;

/**
 * A panel over the game: 0 = level complete with value stars (NEXT, MENU), 2 = replay this
 * level? and 3 = back to the menu? (YES, NO). While it shows, touches go to it alone.
 */
public class Notice {
	static final String[] TITLES = { "LEVEL COMPLETE", "", "REPLAY THIS LEVEL?", "BACK TO THE MENU?" };
	public boolean isshow;
	public int kind, value;
	TBitmap2 BUTTONS, STAR;
	public Button BUTTON_OK, BUTTON_CANCEL;
	Paint paint_dim = new Paint(), paint_panel = new Paint();
	int top, bottom;

	public Notice() {
		int h = T.DISPLAY_WIDTH / 8;
		BUTTONS = new TBitmap2("notice_buttons.png", 4, 1, h, true);
		STAR = new TBitmap2("star.png", 1, 1, h);
		top = T.DISPLAY_HEIGHT / 3;
		// The panel is four button heights tall and starts a third of the way down; with 720 by
		// 1280, h is 90, top is 426 and bottom is 786.
		bottom = top + h * 4;
		// OK sits left of centre and CANCEL right of it, h / 2 apart, both 5h/4 above the panel's
		// bottom.
		BUTTON_OK = new Button(BUTTONS.bitmap[0], T.DISPLAY_WIDTH / 2 - BUTTONS.bitmap[0].getWidth() - h / 4,
				bottom - h * 5 / 4);
		BUTTON_CANCEL = new Button(BUTTONS.bitmap[1], T.DISPLAY_WIDTH / 2 + h / 4, BUTTON_OK.y);
		paint_dim.setColor(Color.argb(150, 0, 0, 0));
		paint_panel.setColor(Color.WHITE);
	}

	public void DoNotice(int kind, int value) {
		this.kind = kind;
		this.value = value;
		BUTTON_OK.bitmap = BUTTONS.bitmap[kind == 0 ? 0 : 2];
		BUTTON_CANCEL.bitmap = BUTTONS.bitmap[kind == 0 ? 1 : 3];
		isshow = true;
	}

	public void Draw(Canvas canvas) {
		if (!isshow)
			return;
		canvas.drawRect(0, 0, T.DISPLAY_WIDTH, T.DISPLAY_HEIGHT, paint_dim);
		canvas.drawRect(T.DISPLAY_WIDTH / 16, top, T.DISPLAY_WIDTH * 15 / 16, bottom, paint_panel);
		T.bitmapfont1.drawString(canvas, TITLES[kind], T.DISPLAY_WIDTH / 2, top + T.U2, 2);
		int w = STAR.bitmap[0].getWidth();
		for (int i = 0; i < value; i++) {
			// Centres the row: the first star starts half the row's width (value * w / 2) left of
			// centre.
			canvas.drawBitmap(STAR.bitmap[0], T.DISPLAY_WIDTH / 2 - value * w / 2 + i * w, top + T.U2 * 1.3f, null);
		}
		BUTTON_OK.Draw2(canvas);
		BUTTON_CANCEL.Draw2(canvas);
	}

	public void touch(MotionEvent mo) {
		if (BUTTON_OK.Kick(mo)) {
			isshow = false;
			if (kind == 2) {
				G.NewGame(T.GAME_I1, T.GAME_I2);
			} else if (kind == 0 && T.GAME_I2 < Menu.LEVELS) {
				G.NewGame(T.GAME_I1, T.GAME_I2 + 1);
			} else {
				T.SCREEN = 1;
			}
		} else if (BUTTON_CANCEL.Kick(mo)) {
			isshow = false;
			// For kinds 2 and 3, NO only closes the panel and play goes on.
			if (kind == 0) {
				T.SCREEN = 1;
			}
		}
		// Reset on any up, inside the buttons or not, so a released press never leaves a button
		// dimmed.
		if (mo.getAction() == MotionEvent.ACTION_UP) {
			BUTTON_OK.alpha = 255;
			BUTTON_CANCEL.alpha = 255;
		}
	}
}

/*
 * Builds a 16-button key panel from T.TBITMAP_KEYS at T.PANEL_MINX and T.PANEL_MINY, spaced
 * T.BUT_HEIGHT apart. Draw paints the buttons, and ResetAllAlpha restores their full opacity.
 */
package com.syrafen.memory.games.kids.gameplay;

import android.graphics.Canvas;
import android.graphics.Color;

import com.syrafen.memory.games.kids.Button;
import com.syrafen.memory.games.kids.T;

public class Keys {
	int action, actionCode;
	int temp_x, temp_y;
	int minx, miny, width, height;

	public Button[] buttons;
	
	int drawIndex, resetIndex, but_index;
	
	public Keys() {
		minx = T.PANEL_MINX;
		miny = T.PANEL_MINY;
		width = T.DISPLAY_WIDTH - minx;
		height = width;
		buttons = new Button[16];
		float d2 = T.BUT_HEIGHT / 2;
		int index = 0;
		// Landscape lays the 16 buttons out as 4 rows of 4, while portrait uses 2 rows of 8.
		// Button i always uses bitmap i, in row-major order.
		if (T.ISHORIZONTAL) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					buttons[index] = new Button(T.TBITMAP_KEYS.bitmap[index], minx
							+ T.BUT_HEIGHT * j, miny + T.BUT_HEIGHT * i);
					index++;
				}
			}
		}

		else {
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 8; j++) {
					buttons[index] = new Button(T.TBITMAP_KEYS.bitmap[index], minx
							+ T.BUT_HEIGHT * j, miny + T.BUT_HEIGHT * i);
					index++;
				}
			}

		}
	}

	public void Draw(Canvas canvas2) {
		T.paint.setColor(Color.WHITE);
		for (drawIndex = 0; drawIndex < 16; drawIndex++) {
			buttons[drawIndex].Draw2(canvas2);

		}
	}
	
	
	public void ResetAllAlpha(){
		for (resetIndex = 0; resetIndex < 16; resetIndex++) {
			buttons[resetIndex].alpha = 255;							
		}
	}



	
}

package com.syrafen.memory.games.kids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class Button {
	public Bitmap bitmap;
	public int x, y;
	/** Drawing alpha: 255 at rest, lower while pressed; callers set it back to 255. */
	public int alpha = 255;

	public Button(Bitmap bitmap, int x, int y) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
	}

	public void Draw2(Canvas canvas) {
		T.paint_alpha.setAlpha(alpha);
		canvas.drawBitmap(bitmap, x, y, T.paint_alpha);
	}

	/** Marks the button pressed on a down inside it; true on the up inside it that follows. */
	public boolean Kick(MotionEvent mo) {
		// The right and bottom edges are outside, so a piece exactly its bitmap's size hits no
		// neighbour.
		boolean inside = mo.getX() >= x && mo.getX() < x + bitmap.getWidth() && mo.getY() >= y
				&& mo.getY() < y + bitmap.getHeight();
		if (inside && mo.getAction() == MotionEvent.ACTION_DOWN) {
			alpha = 150;
		}
		// An up counts only after a down inside lowered alpha; callers restore 255 on every up to
		// end the press.
		return inside && mo.getAction() == MotionEvent.ACTION_UP && alpha != 255;
	}
}

package com.syrafen.memory.games.kids;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Text in the machine's default typeface. */
public class BitmapFont {
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BitmapFont(float size) {
		paint.setTypeface(Typeface.DEFAULT);
		paint.setTextSize(size);
		paint.setColor(Color.DKGRAY);
	}

	/** align 2 centres the text on x; any other value starts it at x. */
	public void drawString(Canvas canvas, String text, float x, float y, int align) {
		// The alignment is set on every call because the paint is shared and keeps the last
		// setting.
		paint.setTextAlign(align == 2 ? Paint.Align.CENTER : Paint.Align.LEFT);
		canvas.drawText(text, x, y, paint);
	}
}

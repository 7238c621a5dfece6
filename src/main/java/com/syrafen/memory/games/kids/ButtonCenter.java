package com.syrafen.memory.games.kids;

import android.graphics.Bitmap;

/** A Button placed by its centre. */
public class ButtonCenter extends Button {
	public ButtonCenter(Bitmap bitmap, int cx, int cy) {
		// For example, a 100-pixel-wide bitmap centred on 360 starts at x 310.
		super(bitmap, cx - bitmap.getWidth() / 2, cy - bitmap.getHeight() / 2);
	}
}

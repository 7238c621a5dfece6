package com.syrafen.memory.games.kids;

import android.graphics.Bitmap;

/** One asset sheet cut into nx by ny pieces, each scaled to the given size. */
public class TBitmap2 {
	public Bitmap[] bitmap;

	public TBitmap2(String name, int nx, int ny, int size) {
		this(name, nx, ny, size, false);
	}

	/** With keepShape, size is each piece's height and its width keeps the piece's shape. */
	public TBitmap2(String name, int nx, int ny, int size, boolean keepShape) {
		Bitmap sheet = T.loadImageFromAsset(name);
		// Integer division: pixels left over when the sheet does not split evenly are dropped.
		int w = sheet.getWidth() / nx, h = sheet.getHeight() / ny;
		// For example, a 200x100 piece with size 50 becomes 100x50.
		int width = keepShape ? size * w / h : size;
		bitmap = new Bitmap[nx * ny];
		for (int i = 0; i < ny; i++) {
			for (int j = 0; j < nx; j++) {
				// Pieces are numbered row by row: index i*nx+j.
				bitmap[i * nx + j] = Bitmap.createScaledBitmap(
						Bitmap.createBitmap(sheet, j * w, i * h, w, h), width, size, true);
			}
		}
	}
}

/*
 * Holds the game's shared static state and layout sizes. Init must run before anything reads them:
 * it derives unit sizes from the display, resets the star table and the screen, and builds the
 * sounds, font, images and notice. Notice's constructor reads the display size, so Init builds it
 * last. loadImageFromAsset decodes an asset and turns an IOException into an unchecked failure.
 */
package com.syrafen.memory.games.kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/** The game's static globals, set up once by Init from the real display. */
public class T {
	public static Context context;
	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
	public static int GAME_MINX, GAME_MINY, GAME_WIDTH, GAME_HEIGHT, GAME_ROW, GAME_COL, CELL_WIDTH;
	public static int STATUS_MINX, STATUS_MINY, STATUS_WIDTH, STATUS_MAXY;
	public static int PANEL_MINX, PANEL_MINY, BUT_HEIGHT;
	public static int GAME_I1, GAME_I2;
	/** Stars won, by world and by level (levels count from 1). */
	public static int[][] GAME_DATA;
	/** Each world's pair count: fewer fails than this earn 3 stars. */
	public static int[] FAIL_BONUS = { 8, 10, 15, 18 };
	/** 2 is the game; any other value shows the level menu. */
	public static int SCREEN;
	public static boolean IS_BUSY, THEME_WHITE = true, ISHORIZONTAL;
	public static long DELAY_TIME, PAST_TIME;
	public static float U2;
	public static Paint paint, paint_alpha;
	public static Random random = new Random();
	public static Sound2 sounds;
	public static Notice notice;
	public static BitmapFont bitmapfont1;
	public static TBitmap2 TBITMAP_THEME_WHITE, TBITMAP_THEME_BLACK, TBITMAP_KEYS;

	public static void Init(Context c) {
		context = c;
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		DISPLAY_WIDTH = dm.widthPixels;
		DISPLAY_HEIGHT = dm.heightPixels;
		ISHORIZONTAL = DISPLAY_WIDTH > DISPLAY_HEIGHT;
		// One tenth of the display width; the font is half of it, and Notice places its title and
		// stars by it.
		U2 = DISPLAY_WIDTH / 10f;
		// Landscape fits four key heights down the side, portrait eight across the width; for 720
		// by 1280 portrait this gives BUT_HEIGHT 90 and a panel at x 0, y 1280 - 180 = 1100.
		BUT_HEIGHT = ISHORIZONTAL ? DISPLAY_HEIGHT / 4 : DISPLAY_WIDTH / 8;
		PANEL_MINX = ISHORIZONTAL ? DISPLAY_WIDTH - 4 * BUT_HEIGHT : 0;
		PANEL_MINY = ISHORIZONTAL ? 0 : DISPLAY_HEIGHT - 2 * BUT_HEIGHT;
		// Seven columns, so level numbers 1 to 6 index it directly.
		GAME_DATA = new int[4][7];
		SCREEN = 1;
		paint = new Paint();
		paint_alpha = new Paint();
		sounds = new Sound2(c);
		bitmapfont1 = new BitmapFont(U2 / 2);
		// Scaled to the display height, with the width keeping the image's shape.
		TBITMAP_THEME_WHITE = new TBitmap2("theme_white.png", 1, 1, DISPLAY_HEIGHT, true);
		TBITMAP_THEME_BLACK = new TBitmap2("theme_black.png", 1, 1, DISPLAY_HEIGHT, true);
		TBITMAP_KEYS = new TBitmap2("keys.png", 4, 4, BUT_HEIGHT);
		// Must follow the lines above: Notice's constructor reads the display size and the
		// notice_buttons.png asset through context.
		notice = new Notice();
	}

	public static Bitmap loadImageFromAsset(String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("asset " + name, e);
		}
	}
}

/*
 * Robolectric tests that launch MainActivity and play through App. Taps are sent as down/up pairs,
 * frames are run by drawing App onto a canvas that records each bitmap and string, and sounds are
 * recorded instead of played. Helpers find buttons and cells on screen, read card states, find
 * equal or differing pairs and clear a board. Static state carries over between tests, so the
 * @Before method launches a fresh activity, which re-runs T.Init.
 */
package com.syrafen.memory.games.kids.gameplay;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syrafen.memory.games.kids.App;
import com.syrafen.memory.games.kids.Button;
import com.syrafen.memory.games.kids.MainActivity;
import com.syrafen.memory.games.kids.Sound2;
import com.syrafen.memory.games.kids.T;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Plays the game from MainActivity through App's touches and frames. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	ActivityController<MainActivity> controller;
	App app;
	List<Integer> played = new ArrayList<>();
	List<Object> drawn = new ArrayList<>();
	/**
	 * A 720 by 1280 canvas whose bitmap and text draws are only recorded, in order, in drawn.
	 */
	Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
			drawn.add(bitmap);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			drawn.add(text);
		}
	};

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// The content frame's first child is the RelativeLayout, and its first child is App.
		app = (App) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Set after setup, so each Play id is recorded in played; the constructor still loads the
		// sound files.
		T.sounds = new Sound2(controller.get()) {
			@Override
			public void Play(int id) {
				played.add(id);
			}
		};
	}

	void touch(int action, float x, float y) {
		app.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tap(Button button) {
		// The 2-pixel offset puts the tap inside the button, whose bounds Kick tests with >= on
		// the left and top.
		tap(button.x + 2, button.y + 2);
	}

	void tapCell(int[] cell) {
		// Cells are squares CELL_WIDTH wide; cell[0] is the row (y) and cell[1] the column (x).
		tap(T.GAME_MINX + cell[1] * T.CELL_WIDTH + 2, T.GAME_MINY + cell[0] * T.CELL_WIDTH + 2);
	}

	void frames(int n) {
		drawn.clear();
		for (int i = 0; i < n; i++) {
			// Each draw runs onDraw once, so one call is one game frame; drawn holds only these
			// frames.
			app.draw(canvas);
		}
	}

	int state(int[] cell) {
		// In these tests -1 marks a card that has left the board, 0 one lying closed, and 1 and 9
		// one turning or open.
		return CellTable.CARD_SLIP_INDEX[cell[0]][cell[1]];
	}

	/** Starts a level from the menu and waits out the opening preview. */
	void startLevel(int world, int level) {
		tap(App.menu.buttons[world][level]);
		// The preview keeps every card at 9 for 10 frames and has closed them all by 70.
		frames(70);
	}

	/** Two cards still on the board whose faces are equal (or differ). */
	int[][] pair(boolean equal) {
		for (int a = 0; a < T.GAME_ROW * T.GAME_COL; a++) {
			for (int b = a + 1; b < T.GAME_ROW * T.GAME_COL; b++) {
				// Cells are numbered row by row; with 5 columns, a = 7 is row 1, column 2. The
				// method returns null when no such pair remains.
				int[] p = { a / T.GAME_COL, a % T.GAME_COL }, q = { b / T.GAME_COL, b % T.GAME_COL };
				if (state(p) != -1 && state(q) != -1
						&& (CellTable.CARDINDEX[p[0]][p[1]] == CellTable.CARDINDEX[q[0]][q[1]]) == equal) {
					return new int[][] { p, q };
				}
			}
		}
		return null;
	}

	void turn(int[][] cells, int frameCount) {
		tapCell(cells[0]);
		tapCell(cells[1]);
		frames(frameCount);
	}

	void clearBoard() {
		for (int[][] p = pair(true); p != null; p = pair(true)) {
			// Twenty frames are enough for a matched pair to leave the board; the loop ends when
			// pair(true) finds none.
			turn(p, 20);
		}
	}

	@Test
	public void startsOnTheLevelMenu() {
		assertTrue(app.isShown());
		frames(1);
		assertNotEquals(2, T.SCREEN);
		assertTrue(drawn.contains(App.menu.buttons[3][6].bitmap));
	}

	@Test
	public void levelStartsWithWorldSizeEvenFacesAndPreview() {
		tap(App.menu.buttons[1][2]);
		assertEquals(2, T.SCREEN);
		assertEquals(4, T.GAME_ROW);
		assertEquals(5, T.GAME_COL);
		// World 1 has 20 cells, counted in ten slots; an odd count would leave a card with no
		// match.
		int[] faces = new int[10];
		for (int[] row : CellTable.CARDINDEX) {
			for (int face : row) {
				faces[face]++;
			}
		}
		for (int count : faces) {
			assertEquals(0, count % 2);
		}
		frames(10);
		for (int[] row : CellTable.CARD_SLIP_INDEX) {
			for (int s : row) {
				assertEquals(9, s);
			}
		}
		frames(60);
		for (int[] row : CellTable.CARD_SLIP_INDEX) {
			for (int s : row) {
				assertEquals(0, s);
			}
		}
		// Reads world + 1, then the level: world 1, level 2 gives "LEVEL 2.2".
		assertTrue(drawn.contains("LEVEL 2.2 | FAIL: 0"));
	}

	@Test
	public void cardsFlipTwoAtATimeAndALoneOneTurnsBack() {
		startLevel(0, 1);
		int[] a = { 0, 0 }, b = { 0, 1 }, c = { 0, 2 };
		tapCell(a);
		frames(10);
		assertEquals(9, state(a));
		tapCell(a);
		frames(10);
		assertEquals(0, state(a));
		tapCell(a);
		tapCell(b);
		// A third tap while two cards are open is ignored: a and b stay at 1, and c stays closed.
		tapCell(c);
		assertEquals(1, state(a));
		assertEquals(1, state(b));
		assertEquals(0, state(c));
	}

	@Test
	public void equalFacesVanishAndDifferentOnesCountAFail() {
		startLevel(0, 1);
		int[][] same = pair(true);
		turn(same, 20);
		assertEquals(-1, state(same[0]));
		assertEquals(-1, state(same[1]));
		assertTrue(played.contains(Sound2.RIGHT));
		int[][] other = pair(false);
		// Forty frames let a mismatched pair turn back to 0.
		turn(other, 40);
		assertEquals(0, state(other[0]));
		assertEquals(0, state(other[1]));
		assertEquals(1, GameStatus.FAIL);
		assertTrue(played.contains(Sound2.FAIL));
	}

	@Test
	public void clearingTheBoardWinsThreeStars() {
		startLevel(0, 1);
		clearBoard();
		assertTrue(played.contains(Sound2.WIN));
		assertEquals(3, T.GAME_DATA[0][1]);
		assertTrue(T.notice.isshow);
		assertEquals(0, T.notice.kind);
		assertEquals(3, T.notice.value);
	}

	@Test
	public void starsFallWithFailsAgainstThePairCount() {
		startLevel(0, 1);
		// World 0's FAIL_BONUS is 8, so 8 fails give 2 stars and 11 give 1.
		GameStatus.FAIL = 8;
		clearBoard();
		assertEquals(2, T.GAME_DATA[0][1]);
		tap(T.notice.BUTTON_CANCEL);
		startLevel(0, 1);
		GameStatus.FAIL = 11;
		clearBoard();
		assertEquals(1, T.GAME_DATA[0][1]);
	}

	@Test
	public void hintShowsAllCardsThreeTimesAndButtonsRaiseNotices() {
		startLevel(0, 1);
		int[][] same = pair(true);
		// Only 9 frames, so the pair is still turning when the hint starts; 60 frames later it has
		// gone all the same.
		turn(same, 9);
		tap(GameStatus.BUTTON);
		frames(60);
		assertEquals(-1, state(same[0]));
		assertEquals(-1, state(same[1]));
		int[] card = pair(false)[0];
		// One hint was used above, so this loop uses the last two; after each, the button shows
		// BUTTON_BIT.bitmap for the hints left. The fourth tap leaves the card closed.
		for (int hints = 1; hints >= 0; hints--) {
			tap(GameStatus.BUTTON);
			assertEquals(1, state(card));
			assertSame(GameStatus.BUTTON_BIT.bitmap[hints], GameStatus.BUTTON.bitmap);
			frames(60);
			assertEquals(0, state(card));
		}
		tap(GameStatus.BUTTON);
		assertEquals(0, state(card));
		tap(G.gamestatus.BUTTON_REPLAY);
		assertEquals(2, T.notice.kind);
		tap(T.notice.BUTTON_CANCEL);
		tap(G.gamestatus.BUTTON_MENU);
		assertEquals(3, T.notice.kind);
		assertTrue(T.notice.isshow);
	}

	@Test
	public void keysLayOutSixteenButtons() {
		Keys keys = new Keys();
		assertSame(T.TBITMAP_KEYS.bitmap[15], keys.buttons[15].bitmap);
		// Button 15 is in column 7 of row 1, one BUT_HEIGHT per step.
		assertEquals(T.PANEL_MINX + 7 * T.BUT_HEIGHT, keys.buttons[15].x);
		assertEquals(T.PANEL_MINY + T.BUT_HEIGHT, keys.buttons[15].y);
		keys.Draw(canvas);
		assertEquals(16, drawn.size());
	}

	@Test
	public void nextPlaysTheNextLevelAndMenuShowsTheStars() {
		startLevel(0, 1);
		clearBoard();
		tap(T.notice.BUTTON_OK);
		assertEquals("LEVEL 1.2", GameStatus.LEV);
		frames(70);
		clearBoard();
		tap(T.notice.BUTTON_CANCEL);
		frames(1);
		assertNotEquals(2, T.SCREEN);
		// Counts entries that occur more than once: the star bitmap, drawn three times under level
		// 1.1 and three under 1.2, gives six.
		assertEquals(6, drawn.stream().filter(b -> Collections.frequency(drawn, b) > 1).count());
	}

	@Test
	public void nextAfterTheLastLevelShowsTheMenu() {
		startLevel(0, 6);
		clearBoard();
		tap(T.notice.BUTTON_OK);
		assertNotEquals(2, T.SCREEN);
	}

	@Test
	public void replayYesGivesANewBoardAndNoKeepsIt() {
		startLevel(0, 1);
		int[][] other = pair(false);
		turn(other, 40);
		int[][] board = CellTable.CARDINDEX;
		tap(G.gamestatus.BUTTON_REPLAY);
		tap(T.notice.BUTTON_CANCEL);
		assertFalse(T.notice.isshow);
		assertSame(board, CellTable.CARDINDEX);
		assertEquals(1, GameStatus.FAIL);
		tap(G.gamestatus.BUTTON_REPLAY);
		tap(T.notice.BUTTON_OK);
		assertNotSame(board, CellTable.CARDINDEX);
		assertEquals(0, GameStatus.FAIL);
		assertEquals(3, GameStatus.NUMHINT);
	}

	@Test
	public void menuYesShowsTheMenuAndNoKeepsPlaying() {
		startLevel(0, 1);
		tap(G.gamestatus.BUTTON_MENU);
		tap(T.notice.BUTTON_CANCEL);
		assertEquals(2, T.SCREEN);
		assertFalse(T.notice.isshow);
		tap(G.gamestatus.BUTTON_MENU);
		tap(T.notice.BUTTON_OK);
		assertNotEquals(2, T.SCREEN);
	}

	@Test
	public void starsSurvivePauseAndRelaunch() {
		startLevel(0, 1);
		clearBoard();
		controller.pause().stop().destroy();
		launch();
		assertEquals(3, T.GAME_DATA[0][1]);
	}

	@Test
	public void bannerCloseButtonHidesItAndConsumesTheTap() {
		frames(1);
		// 320 dp at the test's density of 2.
		assertEquals(640, MainActivity.adView.getWidth());
		Button level = App.menu.buttons[0][1];
		// The level button is moved under the tap point so the test can show that the tap does not
		// reach it.
		level.x = T.DISPLAY_WIDTH - 18 - 2;
		level.y = T.DISPLAY_HEIGHT - 18 - 2;
		tap(T.DISPLAY_WIDTH - 18, T.DISPLAY_HEIGHT - 18);
		assertEquals(View.GONE, MainActivity.adView.getVisibility());
		assertNotEquals(2, T.SCREEN);
		App.ads.setTurnON();
		assertEquals(View.VISIBLE, MainActivity.adView.getVisibility());
		frames(1);
		tap(T.DISPLAY_WIDTH - 18, T.DISPLAY_HEIGHT - 18);
		assertEquals(View.GONE, MainActivity.adView.getVisibility());
		assertNotEquals(2, T.SCREEN);
	}

	@Test
	public void newGamesRequestThenShowTheInterstitial() {
		tap(App.menu.buttons[0][1]);
		// The first new game requests the interstitial; the replay's new game shows it, which
		// leaves it unloaded.
		assertTrue(App.interstitial.isLoaded());
		tap(G.gamestatus.BUTTON_REPLAY);
		tap(T.notice.BUTTON_OK);
		assertFalse(App.interstitial.isLoaded());
	}
}

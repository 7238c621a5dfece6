/*
 * Runs the memory-card board: it builds a grid of hidden pairs, animates each card through a
 * numeric state in CARD_SLIP_INDEX, and scores the match. NewGame sizes the grid from the level
 * group and pre-scales the flip frames. It then fills CARDINDEX with shuffled pairs and allocates
 * the state table. Each Draw call both paints and advances every card's state by one frame, so the
 * animation speed follows the frame rate. Draw also compares two face-up cards. touch only moves a
 * face-down card to state 1, or sends a face-up card into its turning-back sequence. GameStatus
 * reads and rewrites the same static state table for the opening reveal and for hints.
 */
package com.syrafen.memory.games.kids.gameplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.syrafen.memory.games.kids.Sound2;
import com.syrafen.memory.games.kids.T;
import com.syrafen.memory.games.kids.TBitmap2;

public class CellTable {
	public static int COUNT_DONE;
	Paint paint_white;
	int[] slipwidth;
	int selectx = -1, selecty = -1;
	static int[][] CARDINDEX;
	TBitmap2 MAGIC;
	int delay = 0;
	TBitmap2 CARDS;

	static int[][] CARD_SLIP_INDEX;
	Bitmap[][] CARD_SLIPS;

	public CellTable() {
		paint_white = new Paint();
		paint_white.setColor(Color.BLACK);

	}

	/**
	 * where picks the grid size: 0 gives 4x4, 1 gives 5x4, 2 gives 6x5 and 3 gives 6x6 (columns x
	 * rows). Any other value keeps 4x4. Every size has an even cell count, so cards always pair
	 * up.
	 */
	public void NewGame(int where, int lev) {
		T.GAME_COL = 4;
		T.GAME_ROW = 4;
		GameStatus.LEV = "LEVEL " + (1 + where) + "." + lev;
		switch (where) {
		case 0: {
			T.GAME_COL = 4;
			T.GAME_ROW = 4;

		}
			break;
		case 1: {
			T.GAME_COL = 5;
			T.GAME_ROW = 4;

		}
			break;
		case 2: {
			T.GAME_COL = 6;
			T.GAME_ROW = 5;

		}
			break;
		case 3: {
			T.GAME_COL = 6;
			T.GAME_ROW = 6;

		}
			break;

		}
		// Cells are square and fill the width minus 20 px. For example, at 720x1280 with 4x4: cell
		// width = 700/4 = 175. The top is 1230/2 - 700/2 = 265, scaled by 0.8 to 212. The left
		// edge is 360 - 350 = 10.
		T.CELL_WIDTH = (T.DISPLAY_WIDTH - 20) / T.GAME_COL;
		T.GAME_MINY = (T.DISPLAY_HEIGHT - 50) / 2 - (T.GAME_ROW * T.CELL_WIDTH) / 2;
		T.GAME_MINY *= 0.8f;
		T.GAME_HEIGHT = T.GAME_ROW * T.CELL_WIDTH;
		T.GAME_WIDTH = T.GAME_COL * T.CELL_WIDTH;

		T.GAME_MINX = T.DISPLAY_WIDTH / 2 - T.GAME_WIDTH / 2;

		// Frame 15 of the 4x4 sheet serves as the card back, and frames 0 to 9 are the faces.
		CARDS = new TBitmap2("card/cards4x4.png", 4, 4, T.CELL_WIDTH);
		CARD_SLIPS = new Bitmap[5][16];

		RandomCARDINDEX();

		// There are five narrowed copies of every frame, at 70%, 45%, 25%, 12% and 5% of the cell
		// width, each at full height. They are drawn centered in the cell to fake a flip.
		slipwidth = new int[5];
		slipwidth[0] = (int) (T.CELL_WIDTH * 0.7f);
		slipwidth[1] = (int) (T.CELL_WIDTH * 0.45f);
		slipwidth[2] = (int) (T.CELL_WIDTH * 0.25f);
		slipwidth[3] = (int) (T.CELL_WIDTH * 0.12f);
		slipwidth[4] = (int) (T.CELL_WIDTH * 0.05f);
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 16; j++) {
				CARD_SLIPS[i][j] = Bitmap.createScaledBitmap(CARDS.bitmap[j], slipwidth[i], T.CELL_WIDTH, true);
			}
		}

		// New int arrays start at 0, which means every card is face down. GameStatus.NewGame then
		// moves them all to state 1 to play the opening reveal.
		CARD_SLIP_INDEX = new int[T.GAME_ROW][];
		for (int j = 0; j < T.GAME_ROW; j++) {
			CARD_SLIP_INDEX[j] = new int[T.GAME_COL];
		}
		MAGIC = new TBitmap2("magic.png", 1, 5, T.CELL_WIDTH);
		T.STATUS_MINX = T.GAME_MINX + T.GAME_WIDTH;
		T.STATUS_MINY = 20;
		COUNT_DONE = 0;
	}

	void LoadCards() {

	}

	int row, col;
	int row2, col2;
	int count;

	/**
	 * The first half gets random faces 0 to 9, and the second half copies them, so each face
	 * appears an even number of times. Two pairs may share a face. The array is mixed with
	 * cellCount random swaps and then laid out row by row.
	 */
	void RandomCARDINDEX() {
		cellCount = T.GAME_ROW * T.GAME_COL;
		int[] c = new int[cellCount];
		for (int i = 0; i < cellCount / 2; i++) {
			c[i] = T.random.nextInt(10);
		}

		for (int i = cellCount / 2; i < cellCount; i++) {
			c[i] = c[i - cellCount / 2];
		}

		// shuffle by random swaps
		int temp;
		for (int i = 0; i < cellCount; i++) {
			int index1 = T.random.nextInt(c.length);
			int index2 = T.random.nextInt(c.length);
			temp = c[index1];
			c[index1] = c[index2];
			c[index2] = temp;
		}

		temp = 0;
		CARDINDEX = new int[T.GAME_ROW][];
		for (int j = 0; j < T.GAME_ROW; j++) {
			CARDINDEX[j] = new int[T.GAME_COL];

			for (int k = 0; k < T.GAME_COL; k++) {

				CARDINDEX[j][k] = c[temp];
				temp++;

			}

		}

	}

	int x, y;
	/** CARD_SLIP_INDEX states
	 * -1: removed
	 * 0: face down
	 * 1->4 : back narrowing
	 * 5->8 : face widening
	 * 9: face up, waiting for a pair
	 * 12->17 : face shown
	 * 18->20 : face narrowing
	 * 21->25 : back widening, then 0
	 * 26->30: matched, fading out, then -1
	 *
	 * */
	int slip;

	public void Draw(Canvas canvas) {
		// The states are checked in rising ranges. Each branch ends with continue, so a card
		// advances at most one state per frame.
		for (row = 0; row < T.GAME_ROW; row++) {
			for (col = 0; col < T.GAME_COL; col++) {
				if (CARD_SLIP_INDEX[row][col] == -1)
					continue;
				// 0: face down
				if (CARD_SLIP_INDEX[row][col] == 0) {
					canvas.drawBitmap(CARDS.bitmap[15], T.GAME_MINX + col * (T.CELL_WIDTH),
							T.GAME_MINY + row * (T.CELL_WIDTH), null);
					continue;
				}
				// 1->8, turning face up
				if (CARD_SLIP_INDEX[row][col] < 9) {
					// States 1 to 4 draw the back at slips 0 to 3, which get narrower. States 5 to
					// 8 draw the face at slips 3 to 0, which get wider, so state 8 is followed by
					// the full face at 9.
					if (CARD_SLIP_INDEX[row][col] < 5) {
						slip = CARD_SLIP_INDEX[row][col] - 1;
						canvas.drawBitmap(CARD_SLIPS[slip][15], T.GAME_MINX + col * (T.CELL_WIDTH)
								+ T.CELL_WIDTH / 2 - slipwidth[slip] / 2, T.GAME_MINY + row
										* (T.CELL_WIDTH),
								null);
					} else {
						slip = 3 - (CARD_SLIP_INDEX[row][col] - 5);
						canvas.drawBitmap(CARD_SLIPS[slip][CARDINDEX[row][col]], T.GAME_MINX + col
								* (T.CELL_WIDTH) + T.CELL_WIDTH / 2 - slipwidth[slip] / 2, T.GAME_MINY
								+ row * (T.CELL_WIDTH), null);
					}
					CARD_SLIP_INDEX[row][col]++;
					continue;
				}

				// 9: face up
				if (CARD_SLIP_INDEX[row][col] == 9) {
					canvas.drawBitmap(CARDS.bitmap[CARDINDEX[row][col]], T.GAME_MINX + col * (T.CELL_WIDTH),
							T.GAME_MINY + row * (T.CELL_WIDTH), null);

					// INHINT counts down in GameStatus.Draw, which runs after this method. While
					// it is above 1, face-up cards stay shown. At exactly 1 they start turning
					// back.
					if (GameStatus.INHINT == 1) {
						CARD_SLIP_INDEX[row][col] = 12;
						continue;
					}

					if (GameStatus.INHINT == 0) {

						for (row2 = 0; row2 < T.GAME_ROW; row2++) {
							for (col2 = 0; col2 < T.GAME_COL; col2++) {
								// The card's own state is tested again so that once it has paired,
								// it stops matching with other cells in the same scan.
								if (CARD_SLIP_INDEX[row][col] == 9 && CARD_SLIP_INDEX[row2][col2] == 9
										&& (row2 != row || col2 != col)) {
									// --> same card
									if (CARDINDEX[row][col] == CARDINDEX[row2][col2]) {
										T.sounds.Play(Sound2.RIGHT);
										CARD_SLIP_INDEX[row2][col2] = 26;
										CARD_SLIP_INDEX[row][col] = 26;
										COUNT_DONE += 2;
										if (COUNT_DONE == cellCount) {
											T.sounds.Play(Sound2.WIN);
											// Stars come from FAIL against the group's FAIL_BONUS.
											// With a bonus of 10: FAIL 9 gives 3 stars, FAIL 13
											// gives 2 (below 14), and FAIL 14 or more gives 1.
											if (GameStatus.FAIL < T.FAIL_BONUS[T.GAME_I1]) {
												T.notice.DoNotice(0, 3);
												T.GAME_DATA[T.GAME_I1][T.GAME_I2] = 3;
											} else if (GameStatus.FAIL < (int) (1.4f * T.FAIL_BONUS[T.GAME_I1])) {
												T.notice.DoNotice(0, 2);
												T.GAME_DATA[T.GAME_I1][T.GAME_I2] = 2;
											} else {
												T.notice.DoNotice(0, 1);
												T.GAME_DATA[T.GAME_I1][T.GAME_I2] = 1;
											}

										}
									}

									else {
										T.sounds.Play(Sound2.FAIL);
										// --> not a pair
										CARD_SLIP_INDEX[row2][col2] = 12;
										CARD_SLIP_INDEX[row][col] = 12;
										GameStatus.FAIL++;
									}
								}
							}
						}
					}

					continue;
				}

				// turning face down again
				if (CARD_SLIP_INDEX[row][col] < 26) {
					if (CARD_SLIP_INDEX[row][col] < 18) {
						canvas.drawBitmap(CARDS.bitmap[CARDINDEX[row][col]], T.GAME_MINX + col
								* (T.CELL_WIDTH), T.GAME_MINY + row * (T.CELL_WIDTH), null);
					}

					else if (CARD_SLIP_INDEX[row][col] < 21) {
						// States 18 to 20 narrow the face through slips 0 to 2. State 21 maps to
						// slip 4, the thinnest back. States 22 to 25 then widen the back through
						// slips 3 to 0.
						slip = CARD_SLIP_INDEX[row][col] - 18;
						canvas.drawBitmap(CARD_SLIPS[slip][CARDINDEX[row][col]], T.GAME_MINX + col
								* (T.CELL_WIDTH) + T.CELL_WIDTH / 2 - slipwidth[slip] / 2, T.GAME_MINY
								+ row * (T.CELL_WIDTH), null);

					}

					else if (CARD_SLIP_INDEX[row][col] < 26) {
						slip = 3 - (CARD_SLIP_INDEX[row][col] - 22);
						canvas.drawBitmap(CARD_SLIPS[slip][15], T.GAME_MINX + col * (T.CELL_WIDTH)
								+ T.CELL_WIDTH / 2 - slipwidth[slip] / 2, T.GAME_MINY + row
								* (T.CELL_WIDTH),
								null);

					}
					CARD_SLIP_INDEX[row][col]++;
					// ve lai va trong

					if (CARD_SLIP_INDEX[row][col] >= 26) {
						CARD_SLIP_INDEX[row][col] = 0;
					}

					continue;
				}

				// meo
				if (CARD_SLIP_INDEX[row][col] >= 26 && CARD_SLIP_INDEX[row][col] < 31) {
					// Alpha falls from 255 to 127, 85, 63 and 51 over states 26 to 30, while MAGIC
					// frames 0 to 4 are drawn on top. The card is then removed as -1.
					T.paint_alpha.setAlpha(255 / (CARD_SLIP_INDEX[row][col] - 25));
					canvas.drawBitmap(CARDS.bitmap[CARDINDEX[row][col]], T.GAME_MINX + col * (T.CELL_WIDTH),
							T.GAME_MINY + row * (T.CELL_WIDTH), T.paint_alpha);
					canvas.drawBitmap(MAGIC.bitmap[CARD_SLIP_INDEX[row][col] - 26],
							T.GAME_MINX + col * (T.CELL_WIDTH), T.GAME_MINY
									+ row * (T.CELL_WIDTH), null);
					CARD_SLIP_INDEX[row][col]++;
					if (CARD_SLIP_INDEX[row][col] == 31) {
						CARD_SLIP_INDEX[row][col] = -1;
					}
					continue;
				}
			}
		}

	}

	int action, actionCode;
	int temp_x, temp_y;
	int cellCount;

	public void touch(MotionEvent mo) {
		action = mo.getAction();
		actionCode = action & MotionEvent.ACTION_MASK;
		temp_x = (int) mo.getX();
		temp_y = (int) mo.getY();

		x = temp_x - T.GAME_MINX;
		// The full action is compared, not actionCode, so only a plain first-finger down starts a
		// flip.
		if (action == MotionEvent.ACTION_DOWN) {
			if (x >= 0 && x < T.GAME_WIDTH) {
				y = temp_y - T.GAME_MINY;
				if (y >= 0 && y < T.GAME_HEIGHT) {
					// Integer division turns pixels into a cell. For example, x = 400 with a cell
					// width of 175 gives column 2.
					x = x / T.CELL_WIDTH;
					y = y / T.CELL_WIDTH;
					T.sounds.Play(Sound2.BUTTON_CLICK);
					if (x >= 0 && y >= 0) {
						if (CARD_SLIP_INDEX[y][x] == 9) {
							// Tapping a face-up card during normal play jumps it to 20, skipping
							// the hold at 12 to 17, so it turns back at once.
							if (GameStatus.INHINT == 0) {
								CARD_SLIP_INDEX[y][x] = 20;
							}
						} else if (CARD_SLIP_INDEX[y][x] == 0) {
							count = 0;
							for (row3 = 0; row3 < T.GAME_ROW; row3++) {
								for (col3 = 0; col3 < T.GAME_COL; col3++) {
									if (CARD_SLIP_INDEX[row3][col3] > 0) {
										count++;
									}
								}
							}

							// A new card may start flipping only while fewer than two cards are
							// in any active state, so no more than two turn at once.
							if (count < 2) {

								CARD_SLIP_INDEX[y][x] = 1;
							}
						}
					}
				}
			}
		}
	}

	int row3, col3;

}

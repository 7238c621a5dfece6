package com.syrafen.memory.games.kids.gameplay;

/**
 * Records cell changes as parallel arrays of position, value and add/remove flag, with n as the
 * next free slot. NewGame restarts recording.
 */
public class History {
	int n = 0;
	int[] x = new int[20000];
	int[] y = new int[20000];
	boolean[] isadd = new boolean[20000];
	int[] val = new int[20000];

	public History() {

	}

	public void Add(int x1, int y1, int vals) {
		isadd[n] = true;
		val[n] = vals;
		x[n] = x1;
		y[n] = y1;
		n++;
	}

	public void Remove(int x1, int y1, int vals) {
		isadd[n] = false;
		val[n] = vals;
		x[n] = x1;
		y[n] = y1;
		n++;
	}

	public void Pop() {
	}

	public void NewGame() {
		n = 0;
	}
}

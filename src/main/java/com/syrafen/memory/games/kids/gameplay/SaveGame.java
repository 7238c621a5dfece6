/*
 * Mirrors T.GAME_DATA in a private SharedPreferences file, one int per cell, keyed "world.level".
 * The constructor fills the table from it, with a missing key giving 0, so T.GAME_DATA must
 * already be allocated. Save writes every cell back.
 */
package com.syrafen.memory.games.kids.gameplay;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrafen.memory.games.kids.T;

/** Keeps T.GAME_DATA, the stars won, across restarts. */
public class SaveGame {
	SharedPreferences prefs = T.context.getSharedPreferences("savegame", Context.MODE_PRIVATE);

	public SaveGame() {
		for (int i = 0; i < T.GAME_DATA.length; i++) {
			for (int j = 0; j < T.GAME_DATA[i].length; j++) {
				T.GAME_DATA[i][j] = prefs.getInt(i + "." + j, 0);
			}
		}
	}

	public void Save() {
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < T.GAME_DATA.length; i++) {
			for (int j = 0; j < T.GAME_DATA[i].length; j++) {
				editor.putInt(i + "." + j, T.GAME_DATA[i][j]);
			}
		}
		// apply writes asynchronously, so the pause is not held up.
		editor.apply();
	}
}

/*
 * Loads five sound files from the assets into a SoundPool, which plays at most four at once,
 * keeping one pool id per FILES entry. Play takes the index constants. If a file cannot be opened,
 * construction fails.
 */
package com.syrafen.memory.games.kids;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

public class Sound2 {
	public static final int BUTTON_CLICK = 0, RIGHT = 1, FAIL = 2, WIN = 3, SLIPALL = 4;
	static final String[] FILES = { "click", "right", "fail", "win", "slipall" };
	SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
	int[] ids = new int[FILES.length];

	public Sound2(Context context) {
		for (int i = 0; i < FILES.length; i++) {
			try (AssetFileDescriptor fd = context.getAssets().openFd("sound/" + FILES[i] + ".wav")) {
				ids[i] = pool.load(fd, 1);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void Play(int id) {
		pool.play(ids[id], 1, 1, 0, 0, 1);
	}
}

/*
 * Runs the game as one custom view that redraws itself without pause: each onDraw stamps
 * currenttime, hands the frame to g when T.SCREEN is 2 or to the menu otherwise, then draws the
 * notice and the ad layer on top. Touches reach the ad layer first, then the notice while it
 * shows, else the active screen. MainActivity sets the static fields before this view is first
 * drawn.
 */
package com.syrafen.memory.games.kids;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrafen.memory.games.kids.ads.Ads;
import com.syrafen.memory.games.kids.gameplay.G;

/** The game's view: each frame draws the current screen, the notice and the ad's close button. */
public class App extends View {
	public static long currenttime;
	/** The latest touch action. */
	public static int action;
	public static G g;
	public static Menu menu;
	public static Ads ads;
	public static InterstitialAd interstitial;

	public App(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		currenttime = System.currentTimeMillis();
		if (T.SCREEN == 2) {
			g.Update();
			g.Draw(canvas);
		} else {
			menu.Draw(canvas);
		}
		T.notice.Draw(canvas);
		ads.Draw(canvas);
		// Calling invalidate from inside onDraw queues the next frame at once, so frames keep
		// coming while the view is shown; without it nothing would redraw.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		action = event.getAction();
		// A touch the ad layer claims goes no further, so a tap on the banner's close button
		// cannot also press a menu or game button beneath it.
		if (ads.touch(event)) {
			return true;
		}
		if (T.notice.isshow) {
			T.notice.touch(event);
		} else if (T.SCREEN == 2) {
			g.touch(event);
		} else {
			menu.touch(event);
		}
		return true;
	}

	/**
	 * Successive calls alternate: a loaded ad is shown, otherwise one is requested for the next
	 * call to show.
	 */
	public static void requestOrShowNewInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}
}

/*
 * Shows a banner ad together with a small close button drawn on the game canvas. The constructor
 * posts the ad request to the main looper and loads the button image. Draw waits until the ad view
 * is wider than THRESH before it places the button, and then keeps drawing it. touch consumes
 * events aimed at that button and hides the ad when it is pressed. setTurnON makes the ad visible
 * again, and the next Draw re-creates the button.
 */
package com.syrafen.memory.games.kids.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syrafen.memory.games.kids.ButtonCenter;
import com.syrafen.memory.games.kids.MainActivity;
import com.syrafen.memory.games.kids.T;

public class Ads {
	public static AdView adView;
	public static RelativeLayout.LayoutParams params;
	boolean isdraw = false;
	boolean turnoff = false;
	float TIME_DONE = 10000;
	Bitmap bitmap;
	int THRESH = 320;

	ButtonCenter button;
	int width;

	int action, actionCode;
	int temp_x, temp_y;

	public Ads(AdView view) {
		adView = view;

		// loadAd is posted to the main looper so the request runs on the UI thread, whichever
		// thread builds this object.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
		});

		bitmap = T.loadImageFromAsset("butads.png");
		isdraw = false;
		BACK_TIME = CURRENT_TIME = System.currentTimeMillis();
	}

	public void Draw(Canvas canvas) {
		// The button is placed only once per showing. turnoff keeps it hidden after the user
		// closes the ad, until setTurnON clears the flag.
		if (!turnoff && isdraw == false) {
			// The width is read from MainActivity.adView, not from the adView field. A width of
			// THRESH (320) or less leaves the button undrawn and retries on every frame.
			width = MainActivity.adView.getWidth();
			if (width > THRESH) {
				isdraw = true;
				if (T.ISHORIZONTAL) {
					// In landscape the button sits just left of the ad's width, 18 px in from the
					// right and bottom edges. In portrait it sits at the screen's bottom-right
					// corner.
					button = new ButtonCenter(bitmap, T.DISPLAY_WIDTH - 18 - width,
							T.DISPLAY_HEIGHT - 18);
				} else {
					button = new ButtonCenter(bitmap, T.DISPLAY_WIDTH - 18, T.DISPLAY_HEIGHT - 18);
				}
			}
		}
		if (isdraw) {
			button.Draw2(canvas);
		}
	}

	long CURRENT_TIME, BACK_TIME;
	int counter = 0;

	/**
	 * Returns true when the event belongs to the close button, so callers can stop passing it on.
	 */
	public boolean touch(MotionEvent mo) {

		if (isdraw) {
			action = mo.getAction();
			actionCode = action & MotionEvent.ACTION_MASK;
			temp_x = (int) mo.getX();
			temp_y = (int) mo.getY();

			// Closing disables and removes the ad view from layout. isdraw is reset so Draw will
			// re-check the width after setTurnON.
			if (button.Kick(mo)) {
				turnoff = true;
				isdraw = false;
				adView.setEnabled(false);
				adView.setVisibility(View.GONE);
				button.alpha = 255;
				return true;
			}

			if (actionCode == MotionEvent.ACTION_UP) {
				button.alpha = 255;
			}
			// A press that is still held on the button (alpha not yet restored) keeps consuming
			// moves until ACTION_UP.
			if (button.alpha != 255) {
				return true;
			}
		}

		return false;
	}

	/**
	 * isdraw is left false here, so Draw measures the ad again and rebuilds the button.
	 */
	public void setTurnON() {
		turnoff = false;
		adView.setEnabled(true);
		adView.setVisibility(View.VISIBLE);
	}

}

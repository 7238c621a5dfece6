/*
 * Sets up the activity: T.Init runs first because the menu and the notice size themselves from T's
 * display fields. Then the static game objects are created, and the game view and a bottom-centred
 * banner are stacked in one RelativeLayout. The stars are saved on each pause.
 */
package com.syrafen.memory.games.kids;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syrafen.memory.games.kids.ads.Ads;
import com.syrafen.memory.games.kids.gameplay.G;

public class MainActivity extends Activity {
	public static AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		T.Init(this);
		App.g = new G();
		App.menu = new Menu();
		App.interstitial = new InterstitialAd(this);
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(new App(this));
		// A 320x50 dp banner at the bottom centre, over the game.
		float density = getResources().getDisplayMetrics().density;
		// At density 2 this gives 640 by 100 pixels, the width the tests expect.
		Ads.params = new RelativeLayout.LayoutParams((int) (320 * density), (int) (50 * density));
		Ads.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		Ads.params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView = new AdView(this);
		layout.addView(adView, Ads.params);
		App.ads = new Ads(adView);
		setContentView(layout);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on each pause means stars won so far survive the activity being stopped and
		// destroyed.
		G.savegame.Save();
	}
}

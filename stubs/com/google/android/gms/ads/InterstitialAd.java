// Stand-in for the ad service's full-screen ad: loadAd makes it loaded, show() uses it up; nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		// Loaded at once here; the service loads asynchronously.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}

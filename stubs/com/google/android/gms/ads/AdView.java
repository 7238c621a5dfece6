// Stand-in for the ad service's banner view: no ad network is rebuilt; a loaded banner is a grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.GRAY);
	}
}

// Stand-in for the legacy AdMob SDK's banner, which no registry here serves: a plain view that
// the layout inflates; it asks no server for an ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}

// Stand-in for the ads SDK's banner view, which is not served here: ad services are not rebuilt.
// It serves no ad and uses no network; it logs each request under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner " + getResources().getResourceEntryName(getId()) + " requested");
	}
}

// Stand-in for the ads SDK's InterstitialAd, which is not served here: ad services are not rebuilt.
// It serves no ad and uses no network: loadAd reports onAdLoaded on the main thread, and show
// reports onAdOpened and onAdClosed at once. Each step is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	
	private AdListener listener = new AdListener() {};
	private String adUnitId;
	
	public InterstitialAd(Context context) {
	}
	
	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}
	
	public void setAdUnitId(String id) {
		adUnitId = id;
	}
	
	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial " + adUnitId + " requested");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded();
			}
		});
	}
	
	public void show() {
		Log.i("Ads", "interstitial " + adUnitId + " shown");
		listener.onAdOpened();
		listener.onAdClosed();
	}
}

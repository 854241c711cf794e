// Stand-in for the Google Mobile Ads SDK (stubs/): no ad network is reached here. loadAd completes
// later on the main looper: the ad is then loaded and its listener (read at that time) hears
// onAdLoaded. show() marks a loaded ad shown, with no UI.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;
	private boolean shown;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(final AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			shown = true;
		}
	}

	public boolean isShown() {
		return shown;
	}
}

// Stand-in for the Google Mobile Ads SDK (stubs/): what an ad tells about its loading and closing.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(final int errorCode) {
	}

	public void onAdClosed() {
	}
}

// Stand-in for the Google Mobile Ads SDK (stubs/): an ad request. No ad network is asked, so the
// test devices it names go nowhere.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public Builder addTestDevice(final String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

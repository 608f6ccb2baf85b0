// Stand-in for the Google AdMob SDK's banner view (com.google.ads.AdView); no network, loads no ad.
package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	public AdView(Activity activity, f size, String adUnitId) {
		super(activity);
	}

	/**
	 * The listener is never kept, so its a() never runs, unlike the real view once an ad loads.
	 */
	public void a(b listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public void a(c request) {
	}

	public void a() {
	}

	public void destroy() {
	}
}

/*
 * AdView subclass whose public constructor fixes the remaining super arguments, registers a
 * listener built around this banner and remembers a layout.
 */
package com.mz.diet;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.google.ads.b;
import com.google.ads.f;

public final class AdBanner extends AdView {
	private b adListener = new AdLoadedListener(
			this);

	public AdBanner(Activity activity, LinearLayout adLayout) {
		this(activity, f.a, "YOUR_AD_UNIT_ID");
		// Field initializers ran when the private constructor's super call returned, so adListener
		// is already set here.
		this.a(adListener);
		this.adLayout = adLayout;
	}

	LinearLayout adLayout;

	private AdBanner(Activity activity, f size, String key) {
		super(activity, size, key);
	}
}

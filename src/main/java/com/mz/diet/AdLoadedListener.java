/*
 * Callback that shows the host AdBanner's ad layout by setting it VISIBLE whenever a() is called.
 */
package com.mz.diet;

import android.view.View;

final class AdLoadedListener implements com.google.ads.b {

	final AdBanner host;
	
	AdLoadedListener(AdBanner host){
		this.host=host;
	}
	
	@Override
	public void a() {
		host.adLayout.setVisibility(View.VISIBLE);
	}
}

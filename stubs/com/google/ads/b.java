// Stand-in for the Google AdMob SDK's ad listener (com.google.ads.b): a() is called when an ad has loaded.
package com.google.ads;

public interface b {
	void a();
}

// Stand-in for the Google AdMob SDK's ad size (com.google.ads.f); a is the banner size.
package com.google.ads;

public final class f {
	public static final f a = new f();
}

// Stand-in for the Google AdMob SDK's ad request (com.google.ads.c).
package com.google.ads;

public class c {
}

// Part of the ads stand-in (see MobileAds): no ads are served.
package com.google.android.gms.ads;

public class AdError {
}

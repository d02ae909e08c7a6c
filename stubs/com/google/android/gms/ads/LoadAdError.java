// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads is not served with this API):
// the error every load of this stand-in reports, since no ad ever loads here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Reported by every load: there is no ad network here. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad config: ads are not served here", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

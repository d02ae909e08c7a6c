// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads is not served
// with this API): the events of a full-screen ad; never called here, since no ad ever loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}

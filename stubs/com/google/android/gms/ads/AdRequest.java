// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served with this API):
// an empty request, built as the app builds it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

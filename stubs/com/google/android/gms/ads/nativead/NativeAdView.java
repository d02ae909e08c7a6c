// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads is not served with this
// API): a plain view, named only as a field type by the native-ad bindings, which no screen uses.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

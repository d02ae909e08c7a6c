// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads is not served with this
// API): a plain view, named only as a field type by the native-ad bindings, which no screen uses.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

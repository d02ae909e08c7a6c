/*
 * A subclass fills this abstract holder with the sixteen views of the native ad layout, passed in
 * alphabetical argument order. Each view is stored in a public final field, so ad code can reach
 * the ad view, media view, call-to-action button and text views directly. mView is the only field
 * that can change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base binding for the native ad layout. It holds references to the ad view, its text and image
 * views, and the loading progress, plus the BaseBindingLayout set through setView.
 */
public abstract class NativeAdBindingBase extends androidx.databinding.ViewDataBinding{

    /**
     * Left null by the constructor; the subclass's setView is what assigns it.
     */
    public app.input.BaseBindingLayout mView;

    @NonNull
    public final com.google.android.gms.ads.nativead.AdChoicesView adChoicesIcon;
    @NonNull
    public final android.widget.TextView advertiserTv;
    @NonNull
    public final android.widget.TextView contentTv;
    @NonNull
    public final android.widget.ImageView imageIv;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nameLayout;
    @NonNull
    public final android.widget.Button nativeAdCallToAction;
    @NonNull
    public final android.widget.LinearLayout nativeAdCallToActionLayout;
    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView nativeAdView;
    @NonNull
    public final com.google.android.gms.ads.nativead.MediaView nativeMainImage;
    @NonNull
    public final android.widget.TextView nickNameTv;
    @NonNull
    public final android.widget.TextView postedTimeTv;
    @NonNull
    public final android.widget.RelativeLayout profileImageLayout;
    @NonNull
    public final android.widget.ImageView profileIv;
    /**
     * The outermost RelativeLayout of the layout, taken from slot 0 of the subclass's bindings
     * array.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout subLayout;

    public NativeAdBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.nativead.AdChoicesView adChoicesIcon
        , android.widget.TextView advertiserTv
        , android.widget.TextView contentTv
        , android.widget.ImageView imageIv
        , android.widget.ProgressBar loadingProgress
        , androidx.constraintlayout.widget.ConstraintLayout nameLayout
        , android.widget.Button nativeAdCallToAction
        , android.widget.LinearLayout nativeAdCallToActionLayout
        , com.google.android.gms.ads.nativead.NativeAdView nativeAdView
        , com.google.android.gms.ads.nativead.MediaView nativeMainImage
        , android.widget.TextView nickNameTv
        , android.widget.TextView postedTimeTv
        , android.widget.RelativeLayout profileImageLayout
        , android.widget.ImageView profileIv
        , android.widget.RelativeLayout rootLayout
        , android.widget.LinearLayout subLayout
    ) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesIcon = adChoicesIcon;
        this.advertiserTv = advertiserTv;
        this.contentTv = contentTv;
        this.imageIv = imageIv;
        this.loadingProgress = loadingProgress;
        this.nameLayout = nameLayout;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdCallToActionLayout = nativeAdCallToActionLayout;
        this.nativeAdView = nativeAdView;
        this.nativeMainImage = nativeMainImage;
        this.nickNameTv = nickNameTv;
        this.postedTimeTv = postedTimeTv;
        this.profileImageLayout = profileImageLayout;
        this.profileIv = profileIv;
        this.rootLayout = rootLayout;
        this.subLayout = subLayout;
    }
}

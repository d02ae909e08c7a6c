/*
 * Binds the native ad layout. mapBindings fills 16 slots: slot 0 is the root and slots 1 to 15 are
 * the ids in the table. The array constructor casts each slot to its ad or widget type and hands
 * it to the base class. No view has a binding expression, so executeBindings only clears the dirty
 * mask. setView stores the layout object without requesting a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NativeAdBinding extends app.databinding.NativeAdBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means this layout includes no other binding layouts.
        sIncludes = null;
        // Maps ids to slots; for example, R.id.nativeAdView goes to slot 1, which the constructor
        // casts to NativeAdView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.nativeAdView, 1);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.sub_layout, 2);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.profileImageLayout, 3);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.profileIv, 4);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.nameLayout, 5);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.nickNameTv, 6);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.advertiserTv, 7);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.postedTimeTv, 8);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.nativeMainImage, 9);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.imageIv, 10);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.adChoicesIcon, 11);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.nativeAdCallToActionLayout, 12);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.nativeAdCallToAction, 13);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.contentTv, 14);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.loadingProgress, 15);
    }
    /**
     * Every bit is set until the constructor's invalidateAll sets the mask to 2.
     * hasPendingBindings stays true until an executeBindings pass clears it.
     */
    public long mDirtyFlags = -1L;

    public NativeAdBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only accepted id, and its value is cast to BaseBindingLayout, so a
        // value of another type throws ClassCastException. Other ids return false.
        if (4 == variableId) {
            setView((app.input.BaseBindingLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable app.input.BaseBindingLayout view) {
        this.mView = view;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public NativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order.
        // Slot 11 (adChoicesIcon) comes first, and slot 0, the root RelativeLayout, is passed as
        // rootLayout.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.nativead.AdChoicesView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Only the root's tag is cleared here, before the root is tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

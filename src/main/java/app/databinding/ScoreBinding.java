/*
 * Concrete binding for the score row. All four views carry bindings, so they are found by tag and
 * sViewsWithIds is null. setViewModel marks bit 0x1 and invalidateAll bit 0x2; on either,
 * executeBindings reads the flag image, two names, two text colours and four side colours from the
 * view model, resolves them against the root view's context and writes all nine values to the
 * views in one block.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.RecyclerEmptyData;
import util.AppSettings;

import java.util.List;

public class ScoreBinding extends ScoreBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public ScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to firstNameText and slot 2 to secondNameText; the slot order is not the
        // field order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        this.flagImage.setTag(null);
        this.rootLayout.setTag(null);
        this.firstNameText.setTag(null);
        this.secondNameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Only property id 3 is accepted, as the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean variableSet = true;
        if (3 == propertyId) {
            setViewModel((RecyclerEmptyData) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is allowed: the next pass then binds a null drawable, null texts, colour 0
     * for both texts and side colours derived from 0.
     */
    public void setViewModel(RecyclerEmptyData ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerEmptyData viewModel = this.viewModel;
        Drawable viewModelFlagImageDrawable = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelSecondName = null;
        int viewModelFirstTextColor = 0;
        int viewModelSecondTextColor = 0;
        int viewModelTopColor = 0;
        int viewModelLeftColor = 0;
        int viewModelRightColor = 0;
        int viewModelBottomColor = 0;

        // Both bits lead to the same full recompute; there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {
            int viewModelFlagImage = 0;
            List<java.lang.Integer> viewModelBackgroundColors = null;
            int viewModelSecondTextColorRes = 0;
            int viewModelFirstTextColorRes = 0;
            java.lang.Integer viewModelBackgroundColors0 = null;
            java.lang.Integer viewModelBackgroundColors1 = null;
            java.lang.Integer viewModelBackgroundColors2 = null;
            java.lang.Integer viewModelBackgroundColors3 = null;

            if (viewModel != null) {
                viewModelFlagImage = viewModel.getFlagImage();
                viewModelBackgroundColors = viewModel.getBackgroundColors();
                viewModelSecondName = viewModel.getSecondName();
                viewModelSecondTextColorRes = viewModel.getSecondTextColor();
                viewModelFirstTextColorRes = viewModel.getFirstTextColor();
                viewModelFirstName = viewModel.getFirstName();
            }
            // Resource ids resolve against the root view's context, so that context's theme and
            // configuration decide the result. Id 0 (no view model, or none given) is not looked up.
            viewModelFlagImageDrawable = viewModelFlagImage != 0 ? ContextCompat.getDrawable(getRoot().getContext(), viewModelFlagImage) : null;
            viewModelSecondTextColor = viewModelSecondTextColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), viewModelSecondTextColorRes) : 0;
            viewModelFirstTextColor = viewModelFirstTextColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), viewModelFirstTextColorRes) : 0;
            // A non-null list needs at least four entries, or get(3) throws
            // IndexOutOfBoundsException. Index 0 is the top side, 1 left, 2 right, 3 bottom, e.g.
            // a list [a, b, c, d] paints a on top and d at the bottom.
            if (viewModelBackgroundColors != null) {
                viewModelBackgroundColors1 = viewModelBackgroundColors.get(1);
                viewModelBackgroundColors2 = viewModelBackgroundColors.get(2);
                viewModelBackgroundColors3 = viewModelBackgroundColors.get(3);
                viewModelBackgroundColors0 = viewModelBackgroundColors.get(0);
            }
            // safeUnbox turns a null entry, or a missing list, into 0 instead of throwing.
            int viewModelBackgroundColors1Value = ViewDataBinding.safeUnbox(viewModelBackgroundColors1);
            int viewModelBackgroundColors2Value = ViewDataBinding.safeUnbox(viewModelBackgroundColors2);
            int viewModelBackgroundColors3Value = ViewDataBinding.safeUnbox(viewModelBackgroundColors3);
            int viewModelBackgroundColors0Value = ViewDataBinding.safeUnbox(viewModelBackgroundColors0);
            // Each raw list value is converted by AppSettings.getThemeColor with the root context
            // before it reaches the view.
            viewModelLeftColor = AppSettings.getThemeColor(getRoot().getContext(), viewModelBackgroundColors1Value);
            viewModelRightColor = AppSettings.getThemeColor(getRoot().getContext(), viewModelBackgroundColors2Value);
            viewModelBottomColor = AppSettings.getThemeColor(getRoot().getContext(), viewModelBackgroundColors3Value);
            viewModelTopColor = AppSettings.getThemeColor(getRoot().getContext(), viewModelBackgroundColors0Value);
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // Every pass rewrites all nine view properties, even those whose source did not
            // change.
            ImageViewBindingAdapter.setImageDrawable(this.flagImage, viewModelFlagImageDrawable);
            util.SideColors.setTopColor(this.rootLayout, viewModelTopColor);
            util.SideColors.setLeftColor(this.rootLayout, viewModelLeftColor);
            util.SideColors.setRightColor(this.rootLayout, viewModelRightColor);
            util.SideColors.setBottomColor(this.rootLayout, viewModelBottomColor);
            TextViewBindingAdapter.setText(this.firstNameText, viewModelFirstName);
            // A colour int of 0 is fully transparent, so text whose colour resource id was 0 does
            // not show.
            this.firstNameText.setTextColor(viewModelFirstTextColor);
            TextViewBindingAdapter.setText(this.secondNameText, viewModelSecondName);
            this.secondNameText.setTextColor(viewModelSecondTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; it differs from the view model's 0x1, but both pass the
            // 0x3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields, so always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

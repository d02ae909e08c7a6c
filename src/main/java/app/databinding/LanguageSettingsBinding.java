/*
 * Concrete binding for the language settings screen on top of SettingsBaseBinding. The constructor
 * maps 10 slots (0 to 2 by tag, 3 to 9 by layout id), creates one click listener and marks
 * everything with bit 0x4. executeBindings acts only on that bit, attaching the back listener and
 * linking the scroll arrow to the list; a click reaches handleClick, which forwards it to the
 * activity held at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallbackListener;
import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.setting.LanguageSettingsActivity;
import com.meldatro.apps.badmintonboard.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import viewmodel.LanguageViewModel;
import util.BindingAdapters;

public class LanguageSettingsBinding extends SettingsBaseBinding implements ClickCallbackListener.ClickCallbackHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener backClickListener;
    public long mDirtyFlags = -1L;

    public LanguageSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's rootLayout receives slot 9, which sViewsWithIds fills from R.id.ad_layout,
        // while slot 0, the layout root, becomes contentLayout.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[9]
                , (AppBarLayout) bindings[5]
                , (CollapsingToolbarLayout) bindings[6]
                , (CoordinatorLayout) bindings[3]
                , (AppCompatImageButton) bindings[1]
                , (KRecyclerView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ScrollArrowView) bindings[2]
                , (CustomToolbar) bindings[7]
                , (TextView) bindings[8]
        );

        // Slots 0 to 2 carry bindings and are located by tag; the tags are cleared after mapping.
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollArrow.setTag(null);

        setRootTag(root);
        // Source id 1; handleClick never reads the id, so any id would lead to onClickOk.
        backClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title_tv, 8);
        sViewsWithIds.put(R.id.ad_layout, 9);
    }

    /**
     * Property id 1 sets the activity and 6 the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean variableSet = true;
        if (1 == propertyId) {
            setActivity((LanguageSettingsActivity) value);
        } else if (6 == propertyId) {
            setViewModel((LanguageViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so the pass only clears it; the new
     * activity takes effect because handleClick reads the field per click.
     */
    public void setActivity(LanguageSettingsActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stored only, with no dirty bit or rebind.
     */
    public void setViewModel(LanguageViewModel ViewModel) {
        this.viewModel = ViewModel;
    }


    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        LanguageSettingsActivity activity_ = activity;

        // A null activity makes the click a no-op.
        boolean activity_JavaLangObjectNull = (activity_) != (null);
        if (activity_JavaLangObjectNull) {


            activity_.onClickOk(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; the arrow is bound to the list once per full
        // invalidation, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {


            this.backButton.setOnClickListener(backClickListener);
            BindingAdapters.bindScrollArrow(this.scrollArrow, this.recyclerView);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so nothing triggers a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete main-screen binding with no binding expressions. The constructor maps three slots, the
 * root by tag at 0 and the toolbar and navigation host by id at 1 and 2, clears the root tag and
 * invalidates. Setters only store and executeBindings only zeroes mDirtyFlags, so after the first
 * pass hasPendingBindings stays false until invalidateAll sets 0x4 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity;
import viewmodel.MainViewModel;

public class MainBinding extends MainBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[1]
        );

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }

    /**
     * Property id 1 stores the activity and 6 the view model; neither marks dirty or requests a
     * rebind, and other ids return false.
     */
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean variableSet = true;
        if (1 == propertyId) {
            setActivity((MainActivity) value);
        } else if (6 == propertyId) {
            setViewModel((MainViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(MainActivity Activity) {
        this.activity = Activity;
    }

    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so clearing the flags, 0x4 after construction, is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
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
     * No observable fields, so always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

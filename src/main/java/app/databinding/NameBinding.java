/*
 * Binds the name entry layout. The array constructor gives the base the edit text from slot 2 and
 * the input layout from slot 1, keeps the root LinearLayout from slot 0, then invalidates. The
 * dirty mask only records whether a pass is pending. executeBindings clears it without touching
 * any view, and setView stores the BoardSaveInputView without asking for a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NameBinding extends app.databinding.NameBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.name_layout, 1);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.name_et, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout nameRoot;

    public NameBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts only variable id 4; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setView((app.input.BoardSaveInputView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable app.input.BoardSaveInputView view) {
        this.mView = view;
    }

    /**
     * Only clears the mask, so hasPendingBindings turns false after one pass.
     */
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

    /**
     * Zero observed local fields, so onFieldChange always returns false. Slot order follows the id
     * table, with name_layout in slot 1 and name_et in slot 2.
     */
    public NameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.nameRoot = (android.widget.LinearLayout) bindings[0];
        this.nameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Binding with no view fields and nothing to bind: it attaches itself to its root view, never
 * reports pending work, and its invalidate and execute steps do nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for res/layout/viewholder_more.xml (no list shows a "more" row). */
public class MoreItemBaseBinding extends ViewDataBinding {

    public MoreItemBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for variable ids 3 and 5 and false for every other id, without storing the
        // value.
        return variableId == 3 || variableId == 5;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding type of SearchInputView, which no layout inflates. */
public abstract class SearchBindingBase extends ViewDataBinding {

    public SearchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

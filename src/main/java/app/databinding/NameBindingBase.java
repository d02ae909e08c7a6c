package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base binding for the name entry layout. It exposes the edit text and its input layout and holds
 * the BoardSaveInputView reference set through setView.
 */
public abstract class NameBindingBase extends androidx.databinding.ViewDataBinding{

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;

    public app.input.BoardSaveInputView mView;

    public NameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText nameEditText
        , com.google.android.material.textfield.TextInputLayout nameInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
    }
}

/*
 * Abstract data-binding base for a layout with three text inputs, each an edit text paired with
 * its input layout, plus a row of buttons and a title. A subclass passes in views that are already
 * mapped, and the constructor keeps them in final fields so callers reach each view directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FieldsBindingBase extends androidx.databinding.ViewDataBinding{

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public app.input.PlayerInfoInputView mView;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText thirdEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Views arrive in the order first, second and third field, each edit text before its layout,
     * then the buttons row and the title. Two arguments of the same type can be swapped without a
     * compile error, and the wrong view would then be stored.
     */
    public FieldsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText firstEditText
        , com.google.android.material.textfield.TextInputLayout firstInputLayout
        , com.google.android.material.textfield.TextInputEditText secondEditText
        , com.google.android.material.textfield.TextInputLayout secondInputLayout
        , com.google.android.material.textfield.TextInputEditText thirdEditText
        , com.google.android.material.textfield.TextInputLayout thirdInputLayout
        , android.widget.LinearLayout buttonsLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // The super call must come first; _localFieldCount tells the binding runtime how many
        // observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.firstInputLayout = firstInputLayout;
        this.secondEditText = secondEditText;
        this.secondInputLayout = secondInputLayout;
        this.thirdEditText = thirdEditText;
        this.thirdInputLayout = thirdInputLayout;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
    }
}

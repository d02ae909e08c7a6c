/*
 * Wires the player info input layout to its view: mapBindings fills nine slots, the root at 0 and
 * the views in sViewsWithIds at 1 to 8, and the private constructor casts slots 1 to 8 into the
 * base fields in that order. One click listener is made in the constructor and attached to
 * titleText on the first binding pass. The dirty flags use one bit, 0x1, which invalidateAll sets
 * and executeBindings clears under the object lock. Clicks reach handleClick, which reads mView
 * when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldatro.apps.badmintonboard.R;

/**
 * Binding for res/layout/view_player_info_input.xml. Variable 4 is the PlayerInfoInputView; a click
 * on the position (titleText) calls its showPositionDialog.
 */
public class FieldsBinding extends FieldsBindingBase implements callback.ClickCallbackListener.ClickCallbackHandler {

    /**
     * Each value must equal the index the private constructor casts, so title_text at 8 becomes
     * titleText and input layout ids land in the even slots 2, 4 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_edit_text, 1);
        sViewsWithIds.put(R.id.first_input_layout, 2);
        sViewsWithIds.put(R.id.second_edit_text, 3);
        sViewsWithIds.put(R.id.second_input_layout, 4);
        sViewsWithIds.put(R.id.third_edit_text, 5);
        sViewsWithIds.put(R.id.third_input_layout, 6);
        sViewsWithIds.put(R.id.buttons_layout, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    private final View.OnClickListener positionClickListener;
    /**
     * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FieldsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, the highest slot index 8 plus one; a new id mapped to slot 9 needs
        // this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding, before the listener is built and the first pass is
        // scheduled.
        setRootTag(root);
        // Must exist before invalidateAll so the first executeBindings pass attaches a non-null
        // listener; handleClick ignores the source id 1.
        positionClickListener = new callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * Stores the reference only, with no dirty bit or rebind; that is enough because handleClick
     * reads mView at click time.
     */
    public void setView(app.input.PlayerInfoInputView view) {
        mView = view;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (variableId == 4) {
            setView((app.input.PlayerInfoInputView) value);
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Read once into a local so the null check and the call use the same reference; with no
        // view set the click is dropped.
        app.input.PlayerInfoInputView inputView = mView;
        if (inputView != null) inputView.showPositionDialog(view);
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so only the listener bit is pending for the next pass.
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock; bits set while the pass runs stay for the next one.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 1L) != 0) titleText.setOnClickListener(positionClickListener);
    }
}

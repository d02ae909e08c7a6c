/*
 * Binding that only holds typed references to the arrow's background and icon: it binds no
 * variables and watches no observable fields. The constructor finds the two views by id, attaches
 * itself to the root and requests a rebind. executeBindings just clears the dirty flags, so after
 * the first pass hasPendingBindings returns false until invalidateAll sets the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.badmintonboard.R;

/** Binding for res/layout/view_scroll_arrow.xml: the round background and the arrow icon. */
public class ViewScrollArrowBinding extends ViewDataBinding {

    /**
     * Id-to-slot map for mapBindings; slot 0 is the root, so 3 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrow_background, 1);
        sViewsWithIds.put(R.id.arrow_icon, 2);
    }

    public final FrameLayout arrowBackground;
    public final View arrowIcon;

    private long mDirtyFlags = -1L;

    public ViewScrollArrowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewScrollArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        arrowBackground = (FrameLayout) bindings[1];
        // Typed as a plain View, so any view class works for that id.
        arrowIcon = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
}

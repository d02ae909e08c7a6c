/*
 * Binds one language row: mapBindings fills five slots, the row root at 0 and the check image,
 * name, code and divider at 1 to 4, and the constructor hands them to the base in that order.
 * setVariable stores the row's data and presenter. executeBindings only attaches the row's click
 * listener, when bit 0x1 is set. Clicks reach handleClick, which forwards them to whichever
 * presenter is stored when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.viewholder.LanguageViewHolder;
import callback.ClickCallbackListener;
import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.data.LanguageData;

/**
 * Binds viewholder_language: the row (the root, item_layout) sends its click to
 * LanguageViewHolder.selectItem. Dirty bit 0x1 is the full rebind.
 */
public class LanguageItemBinding extends LanguageItemBaseBinding implements ClickCallbackListener.ClickCallbackHandler {

    /**
     * Each value must match the index the constructor casts; slot 0 is the root and needs no
     * entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.code_text, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    /**
     * Uses source id 1; handleClick does not check the id, since the row is the only view with a
     * listener.
     */
    public final View.OnClickListener itemClickListener;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count, the highest index 4 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (LinearLayout) bindings[0]);
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass attaches a non-null listener.
        itemClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles ids 3 and 5 only. Neither sets a dirty bit or asks for a rebind, and
        // executeBindings reads neither value.
        if (3 == variableId) {
            this.languageData = (LanguageData) variable;
        } else if (5 == variableId) {
            this.itemPresenter = (LanguageViewHolder) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        LanguageViewHolder presenter = itemPresenter;
        // With no presenter stored, the click is dropped.
        if (presenter != null) {
            presenter.selectItem(callbackArg_0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock, so bits set during the pass are kept for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the listener bit pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this always reports no change.
        return false;
    }
}

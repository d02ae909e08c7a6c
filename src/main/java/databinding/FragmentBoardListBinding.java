/*
 * Binds the board-list fragment layout. Seven views are looked up once, and the delete button and
 * scroll arrow get click listeners that forward to whichever fragment is set when the click
 * arrives. The constructor marks the binding dirty, so the first executeBindings attaches both
 * listeners; later passes do nothing unless invalidateAll runs again. Setting the fragment marks
 * nothing dirty, because the listeners read mFragment only at click time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.main.main.BoardListFragment;
import com.meldatro.apps.badmintonboard.view.ScrollArrowView;

/**
 * Binding for res/layout/fragment_board_list.xml. Variable 2 is the fragment; the delete button's
 * click goes to its onClickAllDelete, the scroll arrow's to its scrollToTop.
 */
public class FragmentBoardListBinding extends ViewDataBinding implements callback.ClickCallbackListener.ClickCallbackHandler {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.scroll_arrow, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatButton deleteButton;
    public final CustomToolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final KRecyclerView recyclerView;
    public final ScrollArrowView scrollArrow;
    public final RelativeLayout adContainer;

    private BoardListFragment mFragment;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener scrollArrowClickListener;
    private long mDirtyFlags = -1L;

    public FragmentBoardListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 is the delete button, which has no entry in sViewsWithIds,
        // and 2 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentBoardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        deleteButton = (AppCompatButton) bindings[1];
        deleteButton.setTag(null);
        toolbar = (CustomToolbar) bindings[2];
        swipeRefresh = (SwipeRefreshLayout) bindings[3];
        recyclerView = (KRecyclerView) bindings[4];
        scrollArrow = (ScrollArrowView) bindings[5];
        adContainer = (RelativeLayout) bindings[6];
        setRootTag(root);
        // Each listener carries its source id (1 for delete, 2 for the scroll arrow), and
        // handleClick uses that id to pick the fragment method.
        deleteClickListener = new callback.ClickCallbackListener(this, 1);
        scrollArrowClickListener = new callback.ClickCallbackListener(this, 2);
        // Sets the dirty flag and asks for a rebind, so the listeners are attached at the next
        // binding pass.
        invalidateAll();
    }

    public void setFragment(BoardListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 2 is the fragment variable; a value of another type here throws ClassCastException.
        if (variableId == 2) {
            setFragment((BoardListFragment) value);
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        BoardListFragment fragment = mFragment;
        // A click before setFragment, or after the fragment is set to null, is dropped.
        if (fragment == null) return;
        // Any source id other than 1 is taken as the scroll arrow; for example, id 2 calls
        // scrollToTop.
        if (sourceId == 1) fragment.onClickAllDelete(view);
        else fragment.scrollToTop();
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag; the field starts at -1, but the constructor's call resets it to
        // 1 here.
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a concurrent invalidateAll is not
        // lost: it sets the bit again after this swap and triggers another pass.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 1L) != 0) {
            deleteButton.setOnClickListener(deleteClickListener);
            scrollArrow.setOnClickListener(scrollArrowClickListener);
        }
    }
}

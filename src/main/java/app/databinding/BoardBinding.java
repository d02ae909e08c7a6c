/*
 * Concrete binding for the board card. The constructor maps the inflated tree into 14 slots, hands
 * them to the base, creates four click listeners and calls invalidateAll, which leaves only bit
 * 0x8 in mDirtyFlags. Setters OR their bit into mDirtyFlags and request a rebind; executeBindings
 * takes and clears the flags under the same lock, attaching listeners on 0x8 and setting the title
 * on 0x1 or 0x8. Each listener calls handleClick with its source id, which forwards the click to
 * the current presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import entity.BoardItem;
import callback.ClickCallbackListener;
import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.view.BoardTouchView;
import com.meldatro.apps.badmintonboard.view.BoardView;
import com.divyanshu.draw.widget.DrawView;
import viewmodel.MainViewModel;
import app.viewholder.BoardViewHolder;

public class BoardBinding extends BoardBaseBinding implements ClickCallbackListener.ClickCallbackHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener dragHintClickListener;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener openClickListener;
    /**
     * Bit field of pending work: 0x1 item changed, 0x2 presenter changed, 0x8 full rebind. It
     * starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public BoardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public BoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (ImageView) bindings[7]
                , (TextView) bindings[12]
                , (AppCompatImageButton) bindings[2]
                , (AppCompatImageButton) bindings[3]
                , (DrawView) bindings[10]
                , (AppCompatImageButton) bindings[1]
                , (BoardView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (ProgressBar) bindings[11]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (CardView) bindings[0]
                , (BoardTouchView) bindings[9]
                , (TextView) bindings[13]

        );
        // Slots 0 to 4 are views that carry bindings and are not listed in sViewsWithIds, so they
        // are found by their tags; the tags are cleared once mapped.
        this.deleteButton.setTag(null);
        this.dragButton.setTag(null);
        this.editButton.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);

        setRootTag(root);
        // Source ids: 1 detail (cardView), 2 edit, 3 delete, 4 drag hint. handleClick must keep the
        // same numbers.
        deleteClickListener = new ClickCallbackListener(this, 3);
        dragHintClickListener = new ClickCallbackListener(this, 4);
        editClickListener = new ClickCallbackListener(this, 2);
        openClickListener = new ClickCallbackListener(this, 1);
        // Runs after the listeners are created, so the first executeBindings it requests attaches
        // four non-null listeners.
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Slots 5 to 13 have no binding expressions and are found by layout id; the numbers must
        // match the casts in the constructor, e.g. R.id.touch_view is slot 9, cast to
        // BoardTouchView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_layout, 5);
        sViewsWithIds.put(R.id.ground_layout, 6);
        sViewsWithIds.put(R.id.background_iv, 7);
        sViewsWithIds.put(R.id.football_board_view, 8);
        sViewsWithIds.put(R.id.touch_view, 9);
        sViewsWithIds.put(R.id.draw_view, 10);
        sViewsWithIds.put(R.id.loading_progress, 11);
        sViewsWithIds.put(R.id.create_date_tv, 12);
        sViewsWithIds.put(R.id.update_date_tv, 13);
    }

    /**
     * Routes a generic variable by property id: 3 item, 5 presenter, 6 view model. Any other id
     * returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean variableSet = true;
        if (3 == propertyId) {
            setItem((BoardItem) value);
        } else if (5 == propertyId) {
            setPresenter((BoardViewHolder) value);
        } else if (6 == propertyId) {
            setViewModel((MainViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The lock matches executeBindings, which reads and zeroes mDirtyFlags in one step, so bit 0x1
     * set here is never lost and the next pass refreshes the title.
     */
    public void setItem(BoardItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which no check in executeBindings tests, so the rebind touches no view; clicks
     * still reach the new presenter because handleClick reads the field when they happen.
     */
    public void setPresenter(BoardViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only stores the reference: no dirty bit, notification or rebind follows.
     */
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }


    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Copied once so every branch sees the same presenter; a null presenter makes the click a
        // no-op, and an id outside 1 to 4 matches no case and does nothing.
        BoardViewHolder presenter_ = presenter;

        switch (sourceId) {
            case 1: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter_.openBoardDetail(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter_.openBoardEdit(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter_.onClickDelete(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter_) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter_.showDragHint(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Example: just after construction the flags are 0x8, so both the listener block and the
        // title block run, and the title is null if no item is set yet. A later setItem leaves
        // 0x1, which passes the 0x9 test but not 0x8, so only the title is rewritten.
        long dirtyFlags = 0;
        // Flags are snapshotted and zeroed together, so a setter called while binding runs marks
        // work for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoardItem item = this.item;
        java.lang.String ItemTitle = null;
        boolean itemJavaLangObjectNull = false;


        itemJavaLangObjectNull = (item) != (null);
        if ((dirtyFlags & 0x9L) != 0) {
            if (itemJavaLangObjectNull) {


                ItemTitle = item.getTitle();
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {


            this.deleteButton.setOnClickListener(deleteClickListener);
            this.dragButton.setOnClickListener(dragHintClickListener);
            this.editButton.setOnClickListener(editClickListener);
            this.cardView.setOnClickListener(openClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {


            TextViewBindingAdapter.setText(this.titleText, ItemTitle);
        }
    }

    /**
     * True while any bit is set, including 0x2 from setPresenter, which executeBindings clears
     * without view work.
     */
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no field change ever needs
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the main board screen layout. The array constructor casts each mapped view into a field,
 * registers the included color palette binding as a child, builds fifteen numbered click listeners
 * and invalidates the whole binding. Rebinding is driven by a dirty bit mask guarded by
 * synchronized(this): setters and field changes set bits, and executeBindings takes a snapshot of
 * the mask and clears it. It attaches the listeners when bit 0x8 is set and then executes the
 * child binding. Every listener calls handleClick with its number, which forwards the click to the
 * fragment stored by setFragment; clicks are dropped while no fragment is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class implements the click handler interface so each ClickCallbackListener built in the
 * constructor can call back into handleClick on this binding.
 */
public class MainContentBinding extends app.databinding.MainBindingBase implements callback.ClickCallbackListener.ClickCallbackHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized 50, the same slot count passed to mapBindings. The entry at index 13
        // (paletteLayout) says that view contains the included color_palette_view layout, which is
        // bound into slot 17; the array constructor casts bindings[17] to ColorPaletteBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(13, new String[] {"color_palette_view"},
            new int[] {17},
            new int[] {com.meldatro.apps.badmintonboard.R.layout.color_palette_view});
        // Maps the layout ids of views with no binding expressions to slots 18 to 49 of the
        // bindings array. For example, R.id.toolbar lands in slot 18, and the array constructor
        // casts it to CustomToolbar. The lower slots hold the root, the views the constructor
        // later untags, and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.toolbar, 18);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.toolbar_title_tv, 19);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.menu_layout, 20);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.edit_layout, 21);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.sub_layout, 22);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.share_layout, 23);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.background_iv, 24);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.football_board_view, 25);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.touch_view, 26);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.draw_view, 27);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.loading_progress, 28);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.draw_tools, 29);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.menu_ib, 30);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.menu_scroll_view, 31);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_eraser, 32);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_width, 33);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_line, 34);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_color, 35);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_bg_color, 36);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_opacity, 37);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_undo, 38);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_redo, 39);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_reset, 40);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_setting_restore, 41);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.sub_menu_layout, 42);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.seekBar_width, 43);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.circle_view_width, 44);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.seekBar_opacity, 45);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.circle_view_opacity, 46);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.line_scroll_view, 47);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_line_line, 48);
        sViewsWithIds.put(com.meldatro.apps.badmintonboard.R.id.image_draw_line_dash, 49);
    }
    /**
     * Bit mask of pending work: 0x1 for a palette binding change, 0x2 for a new fragment and 0x8
     * for a full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces the mask with exactly 8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton resetIconButton;
    /**
     * These views are declared in this class rather than the base. resetIconButton,
     * removeAdsMenuButton, resetTextButton and shareButton receive listeners 1, 2, 7 and 8 in
     * executeBindings; paletteLayout gets no listener.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paletteLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton removeAdsMenuButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton resetTextButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton shareButton;

    /**
     * Each clickListenerN is a ClickCallbackListener built in the array constructor with this
     * binding and the number N. A click on the view it is attached to therefore arrives in
     * handleClick as trigger N.
     */
    @NonNull
    public final android.view.View.OnClickListener clickListener5;

    @NonNull
    public final android.view.View.OnClickListener clickListener13;

    @NonNull
    public final android.view.View.OnClickListener clickListener1;

    @NonNull
    public final android.view.View.OnClickListener clickListener9;

    @NonNull
    public final android.view.View.OnClickListener clickListener8;

    @NonNull
    public final android.view.View.OnClickListener clickListener2;

    @NonNull
    public final android.view.View.OnClickListener clickListener14;

    @NonNull
    public final android.view.View.OnClickListener clickListener10;

    @NonNull
    public final android.view.View.OnClickListener clickListener15;

    @NonNull
    public final android.view.View.OnClickListener clickListener3;

    @NonNull
    public final android.view.View.OnClickListener clickListener11;

    @NonNull
    public final android.view.View.OnClickListener clickListener6;

    @NonNull
    public final android.view.View.OnClickListener clickListener4;

    @NonNull
    public final android.view.View.OnClickListener clickListener12;

    @NonNull
    public final android.view.View.OnClickListener clickListener7;

    /**
     * Public entry point: mapBindings walks the root view into a 50-slot array using the include
     * and id tables, and the array constructor then casts the slots into fields.
     */
    public MainContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    /**
     * The owner is forwarded to the included palette binding, so both bindings observe under the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drawSettingsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable ids 2 (the fragment) and 6 (the view model) are accepted. Any other id leaves
     * state unchanged and returns false, so the caller knows the value was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.meldatro.apps.badmintonboard.ui.main.main.MainFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reached through onFieldChange for the palette binding. Only fieldId 0 sets bit 0x1 and
     * reports true; any other field id is reported as unhandled and sets nothing.
     */
    public final boolean onChangeObservable(palette.ColorPaletteBinding Observable, int fieldId) {
        if (fieldId == 0) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so the update cannot be lost between the read and the clear.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the fragment that every handleClick case reads, then sets bit 0x2, notifies property
     * id 2 and asks for a rebind. In executeBindings bit 0x2 alone does not reattach listeners,
     * since only 0x8 does. The listeners read the field at click time, so a new fragment takes
     * effect on the next click.
     */
    public void setFragment(@Nullable com.meldatro.apps.badmintonboard.ui.main.main.MainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only stores the view model; unlike setFragment, it sets no dirty bit, sends no notification
     * and requests no rebind.
     */
    public void setViewModel(@Nullable viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Runs for each click on a bound view. Each case copies the fragment field into a local before
     * the null check, so the check and the call use the same reference. With no fragment set, the
     * click is ignored.
     */
    @Override
    public final void handleClick(int triggerNumber, android.view.View callbackArg_0) {
        // Trigger numbers match the listener numbers, for example clickListener1 on
        // resetIconButton goes to case 1. Several triggers share a target: 1, 7 and 13 open the
        // reset dialog; 2 and 9 go to remove ads; 3 and 5 open the board list; 4 and 6 open the
        // save dialog. Numbers outside 1 to 15 do nothing.
        switch(triggerNumber) {
            case 1: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.showResetConfirmDialog(view)
                    fragment.showResetConfirmDialog(callbackArg_0);
                }
                break;
            }
            // Trigger 2 comes from removeAdsMenuButton; trigger 9 below comes from removeAdsButton
            // and reaches the same method.
            case 2: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onRemoveAdsClick(view)
                    fragment.onRemoveAdsClick(callbackArg_0);
                }
                break;
            }
            // Trigger 3 comes from boardListButton, and trigger 5 from boardListMenuButton.
            case 3: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.navigateToBoardList(view)
                    fragment.navigateToBoardList(callbackArg_0);
                }
                break;
            }
            // Trigger 4 comes from saveButton, and trigger 6 from saveMenuButton.
            case 4: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.showSaveBoardDialog(view)
                    fragment.showSaveBoardDialog(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.navigateToBoardList(view)
                    fragment.navigateToBoardList(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.showSaveBoardDialog(view)
                    fragment.showSaveBoardDialog(callbackArg_0);
                }
                break;
            }
            // Trigger 7 comes from resetTextButton, and trigger 13 from resetButton.
            case 7: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.showResetConfirmDialog(view)
                    fragment.showResetConfirmDialog(callbackArg_0);
                }
                break;
            }
            // Trigger 8, from shareButton, is the only one that reaches onShareClick.
            case 8: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onShareClick(view)
                    fragment.onShareClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onRemoveAdsClick(view)
                    fragment.onRemoveAdsClick(callbackArg_0);
                }
                break;
            }
            // Trigger 10, from settingButton, is the only path to onSettingClick.
            case 10: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.onSettingClick(view)
                    fragment.onSettingClick(callbackArg_0);
                }
                break;
            }
            // Trigger 11 comes from boardNameButton.
            case 11: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.showEditBoardNameDialog(view)
                    fragment.showEditBoardNameDialog(callbackArg_0);
                }
                break;
            }
            // Trigger 12 comes from drawButton.
            case 12: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.showDrawView(view)
                    fragment.showDrawView(callbackArg_0);
                }
                break;
            }
            case 13: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.showResetConfirmDialog(view)
                    fragment.showResetConfirmDialog(callbackArg_0);
                }
                break;
            }
            // Trigger 14 comes from lockButton.
            case 14: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.toggleDrawLock(view)
                    fragment.toggleDrawLock(callbackArg_0);
                }
                break;
            }
            // Trigger 15 comes from ballVisibleButton.
            case 15: {
                com.meldatro.apps.badmintonboard.ui.main.main.MainFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // fragment.toggleBallVisible(view)
                    fragment.toggleBallVisible(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * The mask is snapshotted and cleared under the lock, so bits set while this method runs stay
     * for the next pass. Example: after the constructor's invalidateAll the mask is 8, 8 & 0x8 is
     * non-zero, and all fifteen listeners are attached. A later setFragment leaves 2, 2 & 0x8 is
     * 0, and nothing is reattached.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view must receive the listener whose number maps to its intended case in
        // handleClick; swapping two listeners here would send clicks to the wrong fragment method.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ballVisibleButton.setOnClickListener(clickListener15);
            this.drawButton.setOnClickListener(clickListener12);
            this.boardNameButton.setOnClickListener(clickListener11);
            this.boardListButton.setOnClickListener(clickListener3);
            this.boardListMenuButton.setOnClickListener(clickListener5);
            this.saveButton.setOnClickListener(clickListener4);
            this.saveMenuButton.setOnClickListener(clickListener6);
            this.lockButton.setOnClickListener(clickListener14);
            this.resetIconButton.setOnClickListener(clickListener1);
            this.removeAdsMenuButton.setOnClickListener(clickListener2);
            this.resetTextButton.setOnClickListener(clickListener7);
            this.shareButton.setOnClickListener(clickListener8);
            this.removeAdsButton.setOnClickListener(clickListener9);
            this.resetButton.setOnClickListener(clickListener13);
            this.settingButton.setOnClickListener(clickListener10);
        }
        // The child palette binding is executed on every pass, whatever bits were set.
        executeBindingsOn(drawSettingsBinding);
    }

    /**
     * Pending work is reported if any own bit is set or if the palette binding has pending work of
     * its own; the child is checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drawSettingsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the mask with exactly 8 rather than adding the bit, so bits 0x1 and 0x2 are
     * dropped; 8 is enough because executeBindings acts only on that bit. The child is invalidated
     * as well, then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        drawSettingsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the palette binding, the single observed field, matching the count of 1
     * passed to super. Any other local field id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((palette.ColorPaletteBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each mapped slot is cast to its view type and passed to the base constructor in parameter
     * order. The slot numbers come from the tables above: for example, slot 24 is background_iv
     * and slot 17 is the included palette binding. A layout change that moves a view to another
     * type would fail at its cast here.
     */
    public MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.divyanshu.draw.widget.CircleView) bindings[46]
            , (com.divyanshu.draw.widget.CircleView) bindings[44]
            , (palette.ColorPaletteBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (com.divyanshu.draw.widget.DrawView) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (com.meldatro.apps.badmintonboard.view.BoardView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.HorizontalScrollView) bindings[47]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.slider.Slider) bindings[45]
            , (com.google.android.material.slider.Slider) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[42]
            , (com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.meldatro.apps.badmintonboard.view.BoardTouchView) bindings[26]
            );
        // Clears the tags left on these views by the mapping step; the views are already held in
        // fields.
        this.ballVisibleButton.setTag(null);
        this.drawButton.setTag(null);
        this.boardNameButton.setTag(null);
        this.boardListButton.setTag(null);
        this.boardListMenuButton.setTag(null);
        this.saveButton.setTag(null);
        this.saveMenuButton.setTag(null);
        // Marks the palette binding as contained in this one; executeBindings, hasPendingBindings
        // and invalidateAll all forward to it to match.
        setContainedBinding(this.drawSettingsBinding);
        this.lockButton.setTag(null);
        // Fields of this class can only be assigned after the super call. Their slots are 1, 13,
        // 2, 7 and 8.
        this.resetIconButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.resetIconButton.setTag(null);
        this.paletteLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.paletteLayout.setTag(null);
        this.removeAdsMenuButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[2];
        this.removeAdsMenuButton.setTag(null);
        this.resetTextButton = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.resetTextButton.setTag(null);
        this.shareButton = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.shareButton.setTag(null);
        this.removeAdsButton.setTag(null);
        this.resetButton.setTag(null);
        this.rootLayout.setTag(null);
        this.settingButton.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from its root
        // view.
        setRootTag(root);
        // listeners
        clickListener5 = new callback.ClickCallbackListener(this, 5);
        clickListener13 = new callback.ClickCallbackListener(this, 13);
        clickListener1 = new callback.ClickCallbackListener(this, 1);
        clickListener9 = new callback.ClickCallbackListener(this, 9);
        clickListener8 = new callback.ClickCallbackListener(this, 8);
        clickListener2 = new callback.ClickCallbackListener(this, 2);
        clickListener14 = new callback.ClickCallbackListener(this, 14);
        clickListener10 = new callback.ClickCallbackListener(this, 10);
        clickListener15 = new callback.ClickCallbackListener(this, 15);
        clickListener3 = new callback.ClickCallbackListener(this, 3);
        clickListener11 = new callback.ClickCallbackListener(this, 11);
        clickListener6 = new callback.ClickCallbackListener(this, 6);
        clickListener4 = new callback.ClickCallbackListener(this, 4);
        clickListener12 = new callback.ClickCallbackListener(this, 12);
        clickListener7 = new callback.ClickCallbackListener(this, 7);
        // All listener fields are set before this call, so the executeBindings it schedules finds
        // none of them null. invalidateAll sets the mask to 8, which makes that pass attach all
        // fifteen listeners.
        invalidateAll();
    }
}

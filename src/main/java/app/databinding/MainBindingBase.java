/*
 * Holds the main screen's view references as final fields, all filled once by the constructor from
 * the values a subclass casts out of its bindings array. Slot numbers quoted below are the indices
 * MainContentBinding casts for each field. mFragment and mViewModel are the two layout variables;
 * their setters are abstract, so the subclass decides whether setting one marks the binding dirty.
 * Clicks are not handled here; the subclass reads mFragment when a listener fires.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.divyanshu.draw.widget.CircleView;
import com.divyanshu.draw.widget.DrawView;
import com.google.android.material.slider.Slider;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.main.main.MainFragment;
import com.meldatro.apps.badmintonboard.view.BoardTouchView;
import com.meldatro.apps.badmintonboard.view.BoardView;

import viewmodel.MainViewModel;

/**
 * Base of the main-screen binding (part_main_content). A button's comment gives its slot and the
 * handler that MainContentBinding routes its listener to.
 */
public abstract class MainBindingBase extends ViewDataBinding {

    /** background_iv: the board's tinted backdrop. */
    public final ImageView backgroundImage;
    /** Slot 16, listener 15: toggleBallVisible. */
    public final AppCompatImageButton ballVisibleButton;
    /** Slot 12, listener 12: showDrawView. */
    public final AppCompatButton drawButton;
    /** Slot 11, listener 11: showEditBoardNameDialog. */
    public final AppCompatButton boardNameButton;
    /** Slot 3, listener 3: navigateToBoardList. */
    public final AppCompatButton boardListButton;
    /** Slot 5, listener 5: navigateToBoardList. */
    public final AppCompatImageButton boardListMenuButton;
    /** Slot 4, listener 4: showSaveBoardDialog. */
    public final AppCompatButton saveButton;
    /** Slot 6, listener 6: showSaveBoardDialog. */
    public final AppCompatImageButton saveMenuButton;
    /** circle_view_opacity: previews the pen colour at the chosen opacity. */
    public final CircleView circleViewOpacity;
    /** circle_view_width: previews the pen colour at the chosen width. */
    public final CircleView circleViewWidth;
    /** The included color_palette_view. */
    public final palette.ColorPaletteBinding drawSettingsBinding;
    /** Slot 15, listener 14: toggleDrawLock. */
    public final AppCompatImageButton lockButton;
    /** draw_tools: the drawing tool panel at the bottom. */
    public final LinearLayout bottomPanel;
    /**
     * Slot 27, found by id draw_view.
     */
    public final DrawView drawView;
    /** edit_layout: the bar shown while a saved board is edited. */
    public final LinearLayout editSaveLayout;
    /**
     * Slot 25, found by id football_board_view.
     */
    public final BoardView boardView;
    /**
     * The draw tool images fill slots 32 to 41 by id; MainContentBinding attaches no click
     * listener to any of them.
     */
    public final ImageView imageDrawBgColor;
    public final ImageView imageDrawColor;
    public final ImageView imageDrawEraser;
    public final ImageView imageDrawLine;
    /**
     * Slots 49 and 48 are the highest used, so a view mapped after them needs the slot count of 50
     * in MainContentBinding raised.
     */
    public final ImageView imageDrawLineDash;
    public final ImageView imageDrawLineLine;
    public final ImageView imageDrawOpacity;
    public final ImageView imageDrawRedo;
    public final ImageView imageDrawReset;
    public final ImageView imageDrawSettingRestore;
    public final ImageView imageDrawUndo;
    public final ImageView imageDrawWidth;
    /**
     * Slot 47, id line_scroll_view.
     */
    public final HorizontalScrollView lineScrollView;
    /** loading_progress: shown until a board is loaded. */
    public final ProgressBar loadingProgress;
    /**
     * Slot 30, id menu_ib, typed as a TextView.
     */
    public final TextView menuIb;
    public final LinearLayout menuLayout;
    public final HorizontalScrollView menuScrollView;
    /** Slot 9, listener 9: onRemoveAdsClick. */
    public final AppCompatButton removeAdsButton;
    /** Slot 14, listener 13: showResetConfirmDialog. */
    public final AppCompatImageButton resetButton;
    /**
     * Slot 0, the layout root; it is never looked up by id.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Slots 45 and 43; each sits next to the CircleView it is paired with in the layout ids, at 46
     * and 44.
     */
    public final Slider seekBarOpacity;
    public final Slider seekBarWidth;
    /** Slot 10, listener 10: onSettingClick. */
    public final AppCompatImageButton settingButton;
    /**
     * Slot 23, id share_layout.
     */
    public final ConstraintLayout shareLayout;
    /** sub_layout: the board area with its views. */
    public final ConstraintLayout boardControlLayout;
    public final LinearLayout subMenuLayout;
    /**
     * Slots 18 and 19, the first two id slots after the included palette at 17.
     */
    public final CustomToolbar toolbar;
    public final TextView toolbarTitleTv;
    /**
     * Slot 26, id touch_view.
     */
    public final BoardTouchView boardTouchView;

    /**
     * Read by MainContentBinding.handleClick at click time; while null, every button click is
     * dropped.
     */
    public MainFragment mFragment;
    /**
     * Only stored by MainContentBinding; no shown binding pass reads it.
     */
    public MainViewModel mViewModel;

    /**
     * Arguments are positional, and the subclass casts slots in an order unrelated to slot number,
     * for example slot 24 first and slot 0 later, so any new or removed parameter must be matched
     * in the subclass's cast list at the same position.
     */
    public MainBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView backgroundImage
        , AppCompatImageButton ballVisibleButton
        , AppCompatButton drawButton
        , AppCompatButton boardNameButton
        , AppCompatButton boardListButton
        , AppCompatImageButton boardListMenuButton
        , AppCompatButton saveButton
        , AppCompatImageButton saveMenuButton
        , CircleView circleViewOpacity
        , CircleView circleViewWidth
        , palette.ColorPaletteBinding drawSettingsBinding
        , AppCompatImageButton lockButton
        , LinearLayout bottomPanel
        , DrawView drawView
        , LinearLayout editSaveLayout
        , BoardView boardView
        , ImageView imageDrawBgColor
        , ImageView imageDrawColor
        , ImageView imageDrawEraser
        , ImageView imageDrawLine
        , ImageView imageDrawLineDash
        , ImageView imageDrawLineLine
        , ImageView imageDrawOpacity
        , ImageView imageDrawRedo
        , ImageView imageDrawReset
        , ImageView imageDrawSettingRestore
        , ImageView imageDrawUndo
        , ImageView imageDrawWidth
        , HorizontalScrollView lineScrollView
        , ProgressBar loadingProgress
        , TextView menuIb
        , LinearLayout menuLayout
        , HorizontalScrollView menuScrollView
        , AppCompatButton removeAdsButton
        , AppCompatImageButton resetButton
        , ConstraintLayout rootLayout
        , Slider seekBarOpacity
        , Slider seekBarWidth
        , AppCompatImageButton settingButton
        , ConstraintLayout shareLayout
        , ConstraintLayout boardControlLayout
        , LinearLayout subMenuLayout
        , CustomToolbar toolbar
        , TextView toolbarTitleTv
        , BoardTouchView boardTouchView
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track;
        // MainContentBinding passes 1, for the included palette binding.
        super(bindingComponent, root, localFieldCount);
        // Each final field is assigned exactly once here, so the subclass can read any of them
        // right after super returns.
        this.backgroundImage = backgroundImage;
        this.ballVisibleButton = ballVisibleButton;
        this.drawButton = drawButton;
        this.boardNameButton = boardNameButton;
        this.boardListButton = boardListButton;
        this.boardListMenuButton = boardListMenuButton;
        this.saveButton = saveButton;
        this.saveMenuButton = saveMenuButton;
        this.circleViewOpacity = circleViewOpacity;
        this.circleViewWidth = circleViewWidth;
        this.drawSettingsBinding = drawSettingsBinding;
        this.lockButton = lockButton;
        this.bottomPanel = bottomPanel;
        this.drawView = drawView;
        this.editSaveLayout = editSaveLayout;
        this.boardView = boardView;
        this.imageDrawBgColor = imageDrawBgColor;
        this.imageDrawColor = imageDrawColor;
        this.imageDrawEraser = imageDrawEraser;
        this.imageDrawLine = imageDrawLine;
        this.imageDrawLineDash = imageDrawLineDash;
        this.imageDrawLineLine = imageDrawLineLine;
        this.imageDrawOpacity = imageDrawOpacity;
        this.imageDrawRedo = imageDrawRedo;
        this.imageDrawReset = imageDrawReset;
        this.imageDrawSettingRestore = imageDrawSettingRestore;
        this.imageDrawUndo = imageDrawUndo;
        this.imageDrawWidth = imageDrawWidth;
        this.lineScrollView = lineScrollView;
        this.loadingProgress = loadingProgress;
        this.menuIb = menuIb;
        this.menuLayout = menuLayout;
        this.menuScrollView = menuScrollView;
        this.removeAdsButton = removeAdsButton;
        this.resetButton = resetButton;
        this.rootLayout = rootLayout;
        this.seekBarOpacity = seekBarOpacity;
        this.seekBarWidth = seekBarWidth;
        this.settingButton = settingButton;
        this.shareLayout = shareLayout;
        this.boardControlLayout = boardControlLayout;
        this.subMenuLayout = subMenuLayout;
        this.toolbar = toolbar;
        this.toolbarTitleTv = toolbarTitleTv;
        this.boardTouchView = boardTouchView;
    }

    /**
     * MainContentBinding stores the fragment, sets dirty bit 0x2 and requests a rebind.
     */
    public abstract void setFragment(MainFragment fragment);

    /**
     * MainContentBinding only stores the reference, with no dirty bit or rebind.
     */
    public abstract void setViewModel(MainViewModel viewModel);
}

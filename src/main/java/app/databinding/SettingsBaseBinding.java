/*
 * Abstract binding base for a settings screen: final references to its app bar, toolbars, list,
 * scroll arrow and layouts, set once by the constructor, plus a view model and an activity as
 * mutable variables. LanguageSettingsBinding fills the views from mapped slots, binds the scroll
 * arrow to the list and sends back clicks to the activity.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.badmintonboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.setting.LanguageSettingsActivity;
import com.meldatro.apps.badmintonboard.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import viewmodel.LanguageViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * In LanguageSettingsBinding this field receives the view with id ad_layout, not the layout
     * root; the root is contentLayout.
     */
    public final RelativeLayout rootLayout;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinator;

    public final AppCompatImageButton backButton;
    public final KRecyclerView recyclerView;

    public final ConstraintLayout contentLayout;
    public final ScrollArrowView scrollArrow;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    public LanguageViewModel viewModel;
    /**
     * Read by LanguageSettingsBinding at each back click, so it may change after the listener is
     * attached.
     */
    public LanguageSettingsActivity activity;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; each view is stored in the final field of
     * the same name.
     */
    public SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, AppCompatImageButton backButton, KRecyclerView recyclerView, ConstraintLayout contentLayout, ScrollArrowView scrollArrow, CustomToolbar toolbar, TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.scrollArrow = scrollArrow;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}

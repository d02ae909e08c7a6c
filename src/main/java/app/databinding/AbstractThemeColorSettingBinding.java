/*
 * Holds the theme-color settings screen's views as final fields: ad container, recycler list, root
 * layout, scroll arrow, toolbar and toolbar title. ThemeColorSettingBinding builds it by casting
 * slots of its mapped bindings array into this constructor. Its setVariable stores the activity
 * and viewModel fields here. Its executeBindings later ties scrollArrowView to recyclerView, the
 * only two fields it reads.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.setting.ThemeColorSettingActivity;
import com.meldatro.apps.badmintonboard.view.ScrollArrowView;

public abstract class AbstractThemeColorSettingBinding extends ViewDataBinding {

	public final RelativeLayout adLayout;
	public final RecyclerView recyclerView;
	public final ConstraintLayout rootLayout;
	public final ScrollArrowView scrollArrowView;
	public final CustomToolbar toolbar;
	public final TextView toolbarTitle;
	public ThemeColorSettingActivity activity;
	public viewmodel.LanguageViewModel viewModel;

	public AbstractThemeColorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adLayout, RecyclerView recyclerView,
											ConstraintLayout rootLayout, ScrollArrowView scrollArrowView, CustomToolbar toolbar, TextView toolbarTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adLayout = adLayout;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
		this.scrollArrowView = scrollArrowView;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
	}
}

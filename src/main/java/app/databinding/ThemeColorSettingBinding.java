/*
 * Binds the theme-color settings layout, whose one binding step links the scroll arrow to the
 * list. The constructor maps six slots, clears the tags of the root and the scroll arrow, and
 * calls invalidateAll, which sets bit 0x4. executeBindings then passes scrollArrowView and
 * recyclerView to bindScrollArrow. Only invalidateAll sets that bit, so the link is made once per
 * invalidation. setActivity and setViewModel only store their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.setting.ThemeColorSettingActivity;
import com.meldatro.apps.badmintonboard.view.ScrollArrowView;

public class ThemeColorSettingBinding extends AbstractThemeColorSettingBinding {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Slots 0 and 1, the root and scrollArrowView, are not in this map and are found through
		// their tags; these ids fill slots 2 to 5.
		viewsWithIds.put(R.id.toolbar, 2);
		viewsWithIds.put(R.id.toolbar_title_tv, 3);
		viewsWithIds.put(R.id.recycler_view, 4);
		viewsWithIds.put(R.id.ad_layout, 5);
	}
	public long mDirtyFlags = -1L;

	public ThemeColorSettingBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}

	public ThemeColorSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 0: nothing is observed, so onFieldChange always returns false.
		super(bindingComponent, root, 0
			, (RelativeLayout) bindings[5]
			, (RecyclerView) bindings[4]
			, (ConstraintLayout) bindings[0]
			, (ScrollArrowView) bindings[1]
			, (CustomToolbar) bindings[2]
			, (TextView) bindings[3]);
		this.rootLayout.setTag(null);
		this.scrollArrowView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			setActivity((ThemeColorSettingActivity) variable);
		}
		else if (6 == variableId) {
			setViewModel((viewmodel.LanguageViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * These setters mark no dirty bit and request no rebind, since executeBindings reads neither
	 * the activity nor the view model.
	 */
	public void setActivity(ThemeColorSettingActivity Activity) {
		this.activity = Activity;
	}
	public void setViewModel(viewmodel.LanguageViewModel ViewModel) {
		this.viewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock first means an invalidateAll that runs during binding sets
			// 0x4 again, and that bit is bound on the next pass.
			mDirtyFlags = 0;
		}
		// Example: right after construction the flags are 0x4, so the arrow is bound; a later pass
		// with flags 0 skips it.
		if ((dirtyFlags & 0x4L) != 0) {
			util.BindingAdapters.bindScrollArrow(this.scrollArrowView, this.recyclerView);
		}
	}
}

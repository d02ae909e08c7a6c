/*
 * Binding for one theme-colour card that maps seven child views by id plus the root card, stores
 * three variables, and wires one shared click listener to the select and reset buttons. The
 * constructor calls invalidateAll, which marks everything dirty and requests a rebind; the next
 * executeBindings clears the flags and attaches the listener. A click goes through
 * ClickCallbackListener to handleClick, which passes the clicked view to whatever holder is set as
 * variable 5 at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.viewholder.ThemeColorViewHolder;
import callback.ClickCallbackListener;
import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.data.ThemeColorData;

/**
 * Binds viewholder_theme_color: both buttons of the card pick its colour pair through
 * ThemeColorViewHolder.selectColor. Dirty bit 0x1 is the full rebind.
 */
public class ThemeColorItemBinding extends AbstractThemeColorItemBinding implements ClickCallbackListener.ClickCallbackHandler {

	/**
	 * Slot numbers index the array mapBindings returns; slot 0 is the root card, which is why 8
	 * slots are requested below.
	 */
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.color_layout, 1);
		viewsWithIds.put(R.id.root_layout, 2);
		viewsWithIds.put(R.id.color_name_text, 3);
		viewsWithIds.put(R.id.select_button, 4);
		viewsWithIds.put(R.id.preview_layout, 5);
		viewsWithIds.put(R.id.preview_text, 6);
		viewsWithIds.put(R.id.reset_button, 7);
	}

	public final View.OnClickListener selectClickListener;
	/**
	 * Starts at -1, all bits set, so hasPendingBindings is true from construction until the first
	 * executeBindings.
	 */
	public long mDirtyFlags = -1L;

	public ThemeColorItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
	}

	public ThemeColorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (CardView) bindings[0]
			, (LinearLayout) bindings[1]
			, (RelativeLayout) bindings[2]
			, (TextView) bindings[3]
			, (AppCompatButton) bindings[4]
			, (RelativeLayout) bindings[5]
			, (TextView) bindings[6]
			, (AppCompatButton) bindings[7]);
		this.cardView.setTag(null);
		setRootTag(root);
		selectClickListener = new ClickCallbackListener(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Storing a variable sets no dirty bit and requests no rebind; executeBindings reads none
		// of them.
		if (3 == variableId) {
			this.themeColorData = (ThemeColorData) variable;
		} else if (5 == variableId) {
			this.colorModel = (ThemeColorViewHolder) variable;
		} else if (6 == variableId) {
			this.viewModel = (viewmodel.LanguageViewModel) variable;
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void handleClick(int sourceId, View callbackArg_0) {
		ThemeColorViewHolder holder = colorModel;
		// A click before variable 5 is set does nothing.
		if (holder != null) {
			holder.selectColor(callbackArg_0);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			this.selectButton.setOnClickListener(selectClickListener);
			this.resetButton.setOnClickListener(selectClickListener);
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}

/*
 * Holds direct references to the remove-ads screen's toolbar and three text views, looked up once
 * when the binding is built; with no variables and no dirty state, every rebinding call does
 * nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;

/**
 * View references for activity_remove_ads. It binds no variable; the buy and restore buttons reach
 * RemoveAdsActivity.onClickRemoveAds and onClickRestorePurchase through android:onClick in the layout.
 */
public class ActivityRemoveAdsBinding extends ViewDataBinding {

	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.toolbar, 1);
		viewsWithIds.put(R.id.title_text, 2);
		viewsWithIds.put(R.id.description_text, 3);
		viewsWithIds.put(R.id.price_text, 4);
	}

	public final CustomToolbar toolbar;
	public final TextView titleText;
	public final TextView descriptionText;
	public final TextView priceText;

	public ActivityRemoveAdsBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree and fills a five-slot array: slot 0 is the root, and
		// slots 1 to 4 are the indexes viewsWithIds gives each id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
	}

	public ActivityRemoveAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		((View) bindings[0]).setTag(null);
		this.toolbar = (CustomToolbar) bindings[1];
		this.titleText = (TextView) bindings[2];
		this.descriptionText = (TextView) bindings[3];
		this.priceText = (TextView) bindings[4];
		// setRootTag stores this binding on the root view, so the binding can be found again from
		// that view.
		setRootTag(root);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// With nothing bound, false tells the caller that the id was not consumed.
		return false;
	}

	@Override
	public void executeBindings() {
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}

	@Override
	public void invalidateAll() {
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}

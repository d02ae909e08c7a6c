/*
 * Binds the native-ad item layout, which has no binding expressions. The constructor maps three
 * slots, clears the root's tag and requests one rebind. executeBindings then only clears the dirty
 * flags. setVariable accepts ids 3 and 5 and stores adId and adModel without marking anything
 * dirty or requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewholder.TitleViewHolder;
import com.meldatro.apps.badmintonboard.R;

public class AdNativeBinding extends AbstractAdNativeBinding {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// The root RelativeLayout fills slot 0 through its tag; these ids fill slot 1, the
		// CardView, and slot 2, the LinearLayout.
		viewsWithIds.put(R.id.ad_native_root_layout, 1);
		viewsWithIds.put(R.id.ad_native_layout, 2);
	}
	public long mDirtyFlags = -1L;

	public AdNativeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}

	public AdNativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 0: nothing is observed, so onFieldChange always returns false.
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[2]
			, (CardView) bindings[1]
			, (RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 is the only bit ever set, and executeBindings clears it without reading it.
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
		if (3 == variableId) {
			setAdId((String) variable);
		}
		else if (5 == variableId) {
			setAdModel((TitleViewHolder) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setAdId(String AdId) {
		this.adId = AdId;
	}
	public void setAdModel(TitleViewHolder AdModel) {
		this.adModel = AdModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}

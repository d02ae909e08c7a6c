/*
 * Holds typed references to the toolbar, two title views, web view and progress bar of one
 * inflated layout. After construction nothing is rebound: hasPendingBindings is always false,
 * setVariable accepts no id, and executeBindings and invalidateAll do nothing, so the caller
 * drives these views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;

/**
 * View references for activity_webview. It binds no variable; the close button reaches
 * WebViewActivity.onClickClose through android:onClick in the layout.
 */
public class WebViewBinding extends ViewDataBinding {

	/**
	 * Slots 1 to 5 in the array mapBindings returns; slot 0 is the root, hence 6 slots below.
	 */
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.toolbar, 1);
		viewsWithIds.put(R.id.empty_title_view, 2);
		viewsWithIds.put(R.id.title_text_view, 3);
		viewsWithIds.put(R.id.web_view, 4);
		viewsWithIds.put(R.id.progress_bar, 5);
	}

	public final CustomToolbar toolbar;
	public final View emptyTitleView;
	public final TextView titleTextView;
	public final WebView webView;
	public final ProgressBar progressBar;

	public WebViewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
	}

	/**
	 * Casts each slot to its field type, so a view of another class at one of these ids fails here
	 * with ClassCastException; this constructor never calls requestRebind.
	 */
	public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		((View) bindings[0]).setTag(null);
		this.toolbar = (CustomToolbar) bindings[1];
		this.emptyTitleView = (View) bindings[2];
		this.titleTextView = (TextView) bindings[3];
		this.webView = (WebView) bindings[4];
		this.progressBar = (ProgressBar) bindings[5];
		setRootTag(root);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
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

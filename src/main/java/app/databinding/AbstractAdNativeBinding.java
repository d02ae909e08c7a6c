/*
 * Holds the native-ad layout's views as final references set once by the constructor, plus two
 * mutable variables. The base ViewDataBinding receives the binding component, root and local field
 * count unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.viewholder.TitleViewHolder;

public abstract class AbstractAdNativeBinding extends ViewDataBinding {

	public final LinearLayout adNativeLayout;
	public final CardView adNativeCard;
	public final RelativeLayout rootLayout;
	/**
	 * AdNativeBinding.setVariable stores id 5 here and id 3 in adId.
	 */
	public TitleViewHolder adModel;
	public String adId;

	public AbstractAdNativeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adNativeLayout, CardView adNativeCard,
								   RelativeLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adNativeLayout = adNativeLayout;
		this.adNativeCard = adNativeCard;
		this.rootLayout = rootLayout;
	}
}

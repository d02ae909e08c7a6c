/*
 * Holds the theme-color list item's views as final fields set by the constructor: a card, a color
 * layout, name and preview text, and select and reset buttons. The first three constructor
 * arguments go straight to ViewDataBinding. The views follow in a fixed order, so a caller must
 * pass them in exactly that sequence. themeColorData, colorModel and viewModel are plain mutable
 * fields, and assigning them directly requests no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.viewholder.ThemeColorViewHolder;
import com.meldatro.apps.badmintonboard.data.ThemeColorData;

public abstract class AbstractThemeColorItemBinding extends ViewDataBinding {

	public final CardView cardView;
	public final LinearLayout colorLayout;
	public final RelativeLayout rootLayout;
	public final TextView colorNameText;
	public final AppCompatButton selectButton;
	public final RelativeLayout previewLayout;
	public final TextView previewText;
	public final AppCompatButton resetButton;
	public ThemeColorData themeColorData;
	public ThemeColorViewHolder colorModel;
	public viewmodel.LanguageViewModel viewModel;

	public AbstractThemeColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout colorLayout,
										 RelativeLayout rootLayout, TextView colorNameText, AppCompatButton selectButton, RelativeLayout previewLayout,
										 TextView previewText, AppCompatButton resetButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.colorLayout = colorLayout;
		this.rootLayout = rootLayout;
		this.colorNameText = colorNameText;
		this.selectButton = selectButton;
		this.previewLayout = previewLayout;
		this.previewText = previewText;
		this.resetButton = resetButton;
	}
}

/*
 * Abstract binding base for one language row: final references to the check image, name and code
 * texts, divider and row layout, plus the row's presenter and language data as mutable variables
 * for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.badmintonboard.data.LanguageData;
import app.viewholder.LanguageViewHolder;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {

    public final AppCompatImageView checkImage;
    public final TextView nameText;
    public final TextView codeText;

    public final View divider;

    public final LinearLayout itemLayout;
    public LanguageViewHolder itemPresenter;
    public LanguageData languageData;

    /**
     * Views are fixed here and cannot change; localFieldCount passes straight to ViewDataBinding.
     */
    public LanguageItemBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView checkImage, TextView nameText, TextView codeText, View divider, LinearLayout itemLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkImage = checkImage;
        this.nameText = nameText;
        this.codeText = codeText;
        this.divider = divider;
        this.itemLayout = itemLayout;
    }
}

/*
 * Abstract binding base for a score row: final references to a flag image, the root linear layout
 * and two name texts, plus a RecyclerEmptyData the subclass reads to fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import model.RecyclerEmptyData;

public abstract class ScoreBaseBinding extends ViewDataBinding {

    public final ImageView flagImage;
    public final LinearLayout rootLayout;
    public final TextView firstNameText;
    public final TextView secondNameText;
    public RecyclerEmptyData viewModel;

    /**
     * View references are fixed here; localFieldCount goes to ViewDataBinding unchanged.
     */
    public ScoreBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView flagImage, LinearLayout rootLayout, TextView firstNameText, TextView secondNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flagImage = flagImage;
        this.rootLayout = rootLayout;
        this.firstNameText = firstNameText;
        this.secondNameText = secondNameText;
    }
}

/*
 * Looks up the palette's nine views once and exposes them as fields. It binds no variable and sets
 * nothing itself, so whoever holds it must attach the listeners and tints. The dirty flag only
 * tracks whether a first binding pass has run.
 */
package palette;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.badmintonboard.R;

/**
 * Binding for res/layout/color_palette_view.xml, the pen colour palette included in the main screen:
 * seven colour swatches (palette indexes 0 to 6) and the custom colour button (index 8).
 */
public class ColorPaletteBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_color_black, 1);
        sViewsWithIds.put(R.id.image_color_red, 2);
        sViewsWithIds.put(R.id.image_color_yellow, 3);
        sViewsWithIds.put(R.id.image_color_green, 4);
        sViewsWithIds.put(R.id.image_color_blue, 5);
        sViewsWithIds.put(R.id.image_color_pink, 6);
        sViewsWithIds.put(R.id.image_color_brown, 7);
        sViewsWithIds.put(R.id.custom_color_button, 8);
    }

    public final LinearLayout paletteRoot;
    public final ImageView imageColorBlack;
    public final ImageView imageColorRed;
    public final ImageView imageColorYellow;
    public final ImageView imageColorGreen;
    public final ImageView imageColorBlue;
    public final ImageView imageColorPink;
    public final ImageView imageColorBrown;
    public final ImageView customColorButton;

    private long mDirtyFlags = -1L;

    public ColorPaletteBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root LinearLayout, and 1 to 8 follow sViewsWithIds; for example,
        // R.id.image_color_brown lands in bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ColorPaletteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        paletteRoot = (LinearLayout) bindings[0];
        paletteRoot.setTag(null);
        imageColorBlack = (ImageView) bindings[1];
        imageColorRed = (ImageView) bindings[2];
        imageColorYellow = (ImageView) bindings[3];
        imageColorGreen = (ImageView) bindings[4];
        imageColorBlue = (ImageView) bindings[5];
        imageColorPink = (ImageView) bindings[6];
        imageColorBrown = (ImageView) bindings[7];
        customColorButton = (ImageView) bindings[8];
        // Registers this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a pass, even though that pass only clears the flag.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, then false until invalidateAll
        // runs again.
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag, under the same lock that
        // invalidateAll uses.
        synchronized (this) { mDirtyFlags = 0; }
    }
}

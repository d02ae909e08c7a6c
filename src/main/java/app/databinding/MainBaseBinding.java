/*
 * Abstract binding base for the main screen: final references to the navigation host container,
 * root constraint layout and toolbar, plus view model and activity variables that the subclass
 * only stores.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity;
import viewmodel.MainViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final FragmentContainerView navHostFragment;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;
    public MainViewModel viewModel;
    public MainActivity activity;

    /**
     * Views are fixed at construction; localFieldCount is forwarded unchanged.
     */
    public MainBaseBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView navHostFragment, ConstraintLayout rootLayout, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navHostFragment = navHostFragment;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}

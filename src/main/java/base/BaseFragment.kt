package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass

/**
 * Inflates the fragment's layout through data binding (variable 2 = the fragment) and calls
 * onViewReady once the view exists. binding is null while the fragment has no view. A subclass
 * made with the no-arg constructor names its layout in layoutId and has no view model.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutRes: Int = 0,
    private val vmClass: KClass<VM>? = null
) : Fragment() {

    /** A screen whose list can be scrolled back to its first row. */
    interface OnScrollTop {
        fun scrollToTop()
    }

    var binding: B? = null
        private set

    @get:LayoutRes
    protected open val layoutId: Int get() = layoutRes

    val viewModel: VM by lazy { ViewModelProvider(this).get(checkNotNull(vmClass).java) }

    val baseActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setVariable(2, this)
        onViewReady(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun onViewReady(savedInstanceState: Bundle?) {}

    /** Binds the view model to the layout (variable 6) for the given owner. */
    open fun observeData(owner: LifecycleOwner) {
        binding?.lifecycleOwner = owner
        binding?.setVariable(6, viewModel)
    }

    /** Makes the fragment's toolbar the action bar, with an up arrow where the nav graph asks for one. */
    fun setupToolbar(toolbar: Toolbar?) {
        toolbar ?: return
        baseActivity?.setSupportActionBar(toolbar)
        val showBack = findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("toolbarIsBack") ?: false
        baseActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
    }
}

package base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import manager.LocaleManager
import kotlin.reflect.KClass

/**
 * Binds the activity's layout (variable 1 = the activity, 6 = its view model) and gives each subclass its view model.
 * onCreate calls the hooks in this order: applyKeepScreenOn, onCreateSetup, setupView, onInit,
 * onViewReady, setupData, onPostInit, and onRestoreState when a saved state is given.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutRes: Int,
    private val vmClass: KClass<VM>
) : AppCompatActivity() {

    /** Marks an activity that takes part in registerCallback. */
    interface Callback

    lateinit var binding: B

    val viewModel: VM by lazy { ViewModelProvider(this).get(vmClass.java) }

    private var callback: Callback? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutRes)
        binding.lifecycleOwner = this
        binding.setVariable(1, this)
        binding.setVariable(6, viewModel)

        applyKeepScreenOn(savedInstanceState)
        onCreateSetup(savedInstanceState)
        setupView(savedInstanceState)
        onInit(savedInstanceState)
        onViewReady(savedInstanceState)
        setupData(savedInstanceState)
        onPostInit(savedInstanceState)
        if (savedInstanceState != null) onRestoreState(savedInstanceState)
    }

    fun registerCallback(callback: Callback) {
        this.callback = callback
    }

    open fun applyKeepScreenOn(savedInstanceState: Bundle?) {}
    open fun onCreateSetup(savedInstanceState: Bundle?) {}
    open fun setupView(bundle: Bundle?) {}
    open fun onInit(savedInstanceState: Bundle?) {}
    open fun onViewReady(savedInstanceState: Bundle?) {}
    open fun setupData(bundle: Bundle?) {}
    open fun onPostInit(savedInstanceState: Bundle?) {}
    open fun onRestoreState(savedInstanceState: Bundle?) {}
}

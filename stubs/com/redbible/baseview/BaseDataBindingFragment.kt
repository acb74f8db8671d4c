// Stand-in for the unpublished library com.redbible.baseview: the base fragment the tabs and panels extend.
package com.redbible.baseview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Reads the arguments (setupProperties), inflates the layout's binding, then calls onBind.
 * runOnResume/runOnPause follow both the lifecycle and show/hide.
 */
abstract class BaseDataBindingFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutResourceId: Int
) : Fragment(), Disposer {

    lateinit var binding: B

    private val pauseDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupProperties(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResourceId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBind(binding)
    }

    open fun setupProperties(bundle: Bundle?) {
    }

    abstract fun onBind(binding: B)

    open fun runOnResume() {
    }

    open fun runOnPause() {
    }

    /**
     * True lets the activity handle the back press itself.
     */
    open fun onBackPressed(): Boolean = true

    fun commitAllowingStateLoss(fm: FragmentManager?, @IdRes id: Int) {
        fm?.beginTransaction()?.replace(id, this)?.commitAllowingStateLoss()
    }

    override fun disposeOnPause(disposable: Disposable) {
        pauseDisposables.add(disposable)
    }

    override fun disposeOnDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) runOnResume()
    }

    override fun onPause() {
        pauseDisposables.clear()
        if (!isHidden) runOnPause()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) runOnPause() else runOnResume()
    }

    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }
}

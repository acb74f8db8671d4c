// Stand-in for the unpublished library com.redbible.baseview: the base of the bottom sheets.
package com.redbible.baseview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A bottom sheet: reads the arguments (setupProperties), inflates the layout's binding, then calls
 * onBind. Once shown, its peek height is the height of the activity's window, so it opens fully.
 */
abstract class BaseSheetDialog<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : BottomSheetDialogFragment(), Disposer {

    lateinit var binding: B

    private val pauseDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupProperties(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBind(binding)
    }

    override fun onStart() {
        super.onStart()
        view?.post {
            (dialog as? BottomSheetDialog)?.behavior?.peekHeight = activity?.window?.decorView?.measuredHeight ?: return@post
        }
    }

    open fun setupProperties(bundle: Bundle?) {
    }

    abstract fun onBind(binding: B)

    fun show(fm: FragmentManager) {
        show(fm, javaClass.simpleName)
    }

    override fun disposeOnPause(disposable: Disposable) {
        pauseDisposables.add(disposable)
    }

    override fun disposeOnDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    override fun onPause() {
        pauseDisposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }
}

// Stand-in for the unpublished library com.redbible.baseview: the base of the centred dialogs.
package com.redbible.baseview

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A dialog without title on a transparent window: reads the arguments (setupProperties), inflates
 * the layout's binding, then calls onBind. show(fm) tags it with its class name.
 */
abstract class BaseDialogFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : DialogFragment(), Disposer {

    lateinit var binding: B

    private val pauseDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupProperties(arguments)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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

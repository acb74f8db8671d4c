// Stand-in for the unpublished library com.redbible.baseview: the base activity the screens extend.
package com.redbible.baseview

import ai.prirolix.switch_android.R
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrInterface
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Reads the extras (setupProperties), sets the layout's binding as content, then calls onBind.
 * Screens that are not the task root and not popups can be swiped away (Slidr); on the task root
 * a second back press within 2 seconds is needed to leave.
 */
abstract class BaseDataBindingActivity<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val isPopup: Boolean = false
) : AppCompatActivity(), Disposer {

    lateinit var binding: B

    var slidrInterface: SlidrInterface? = null

    // Set by screens that close themselves without their leave checks
    var skipChecks = false

    private val pauseDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()
    private var backPressedTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupProperties(intent.extras)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        if (!isTaskRoot && !isPopup) {
            slidrInterface = Slidr.attach(this)
        }
        onBind(binding)
    }

    open fun setupProperties(bundle: Bundle?) {
    }

    abstract fun onBind(binding: B)

    fun showKeyboard(view: EditText) {
        view.postDelayed({
            view.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
            view.setSelection(view.length())
        }, 300)
    }

    fun hideKeyboard(view: View? = currentFocus) {
        view ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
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

    override fun onBackPressed() {
        if (isTaskRoot) {
            val now = System.currentTimeMillis()
            if (now - backPressedTime > 2000) {
                backPressedTime = now
                Toast.makeText(this, R.string.backPressedToast, Toast.LENGTH_SHORT).show()
                return
            }
        }
        super.onBackPressed()
    }

    companion object {
        var showingDialog = false
        var hasParentActivity = false
    }
}

package app.contact.ui

import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.view.View
import app.databinding.AddContactBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Focus on a number row scrolls the form like the other fields (EditModelHandler's default
 * branch): 300 ms later, to the header spacer.
 */
class FieldFocusListener(
    private val activity: AddContactActivity,
    private val binding: AddContactBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) return
        val response = ScrollToBottomAction(binding, binding.headerSpace)
        Observable.just(1)
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response.invoke() }
    }
}

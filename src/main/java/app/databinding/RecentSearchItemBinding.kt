/*
 * Binds one recent-search row: shows the query text and routes taps on the text or the delete icon
 * through a ClickListener back to onClick. Setters OR bits into mDirtyFlags and request a rebind;
 * executeBindings() clears the flags under the lock, attaches listeners only on a full rebind and
 * sets the text on a full rebind or query change. Tapping the text searches for the query from the
 * owning activity, and tapping delete saves the recent list without that query.
 */
package app.databinding

import io.reactivex.internal.functions.Functions
import recentsearch.DismissDialogAction
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import io.reactivex.Observable
import app.textutil.ActionConsumer
import callback.ClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.DialogHolder
import androidx.databinding.adapters.TextViewBindingAdapter

// bindings holds the views mapped from the layout, indexed as in the layout
class RecentSearchItemBinding private constructor(f: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    RecentSearchBinding(f, view, 0), ClickListener.ClickHandler {

    /**
     * mapBindings with 3 gives the root layout, the keyword text and the delete icon at indexes 0
     * to 2.
     */
    constructor(f: DataBindingComponent?, view: View) : this(f, view, ViewDataBinding.mapBindings(f, view, 3, null, null))

    /**
     * Bits: 0x1 view model, 0x2 query, 0x4 activity, 0x8 full rebind. -1 sets all of them, so the
     * first executeBindings() runs every branch.
     */
    var mDirtyFlags: Long = -1L
    val keywordText: TextView
    val deleteButton: ImageView
    val deleteListener: View.OnClickListener
    val itemClickListener: View.OnClickListener

    init {
        (bindings[0] as LinearLayout).tag = null
        keywordText = bindings[1] as TextView
        keywordText.tag = null
        deleteButton = bindings[2] as ImageView
        deleteButton.tag = null
        view.setTag(R.id.dataBinding, this)
        // Source id 2 is the delete icon and 1 the keyword text; onClick branches on the same ids.
        deleteListener = ClickListener(this, 2)
        itemClickListener = ClickListener(this, 1)
        // Replaces the initial -1 with 8, the full-rebind bit, and requests the first pass.
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val currentQuery = query
        if (dirtyFlags and 8L != 0L) {
            keywordText.setOnClickListener(itemClickListener)
            deleteButton.setOnClickListener(deleteListener)
        }
        // 0xa is full rebind or query. Activity and view-model changes (0x4, 0x1) update no view;
        // onClick reads those fields when tapped.
        if (dirtyFlags and 0xaL != 0L) {
            TextViewBindingAdapter.setText(keywordText, currentQuery)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun setQuery(query: String?) {
        this.query = query
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun setActivity(activity: RecentSearchActivity?) {
        this.activity = activity
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setViewModel(viewModel: RecentSearchViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(20)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        // executeBindings() registers no observable field, so every change notification is
        // ignored.
        return false
    }

    override fun onClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val query = this.query
                val activity = this.activity
                if (activity != null) {
                    val dialog: Dialog? = DialogHolder.dialog
                    // Runs when no dialog is held or the held one is not showing: a held but
                    // hidden dialog goes to RxActionConsumer.dismissHandler on the main thread,
                    // then 1 is emitted to a CallDetailConsumer for the activity. A showing dialog
                    // skips both steps, but the search below runs either way.
                    if (!(dialog != null && dialog.isShowing)) {
                        val currentDialog: Dialog? = DialogHolder.dialog
                        if (currentDialog != null) {
                            Observable.just(currentDialog)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    RxActionConsumer.dismissHandler,
                                    ActionConsumer.defaultErrorConsumer,
                                    Functions.EMPTY_ACTION,
                                    Functions.emptyConsumer()
                                )
                        }
                        Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CallDetailConsumer(activity, true))
                    }

                    // Posts the query to searchKeyword before starting the search, then hides the
                    // keyboard and clears focus from the activity's search field.
                    activity.viewModel.searchKeyword.postValue(query)
                    activity.viewModel.search(query, DismissDialogAction)
                    activity.hideKeyboard()
                    (activity.binding as RecentSearchActivityBinding)
                        .searchEdit
                        .clearFocus()
                }
            }

            2 -> {
                val viewModel = this.viewModel
                val query = this.query
                if (viewModel != null) {
                    // Requires recentSearches to hold a list, since !! throws on null; the
                    // filtered list is then saved back.
                    val recentKeywords = getDeleteRecentKeywords(
                        viewModel.recentSearches.value!!, query
                    )
                    viewModel.saveRecentKeywords(recentKeywords)
                }
            }
        }
    }

    companion object {
        fun getDeleteRecentKeywords(
            recents: List<String>,
            closeDeleteKeyword: String
        ):
                ArrayList<String> {

            // Keeps every entry not equal to the keyword, so every copy of it goes and order is
            // kept: a, b, a minus a gives b. An empty list gives an empty result.
            return recents.filter { recent ->
                recent != closeDeleteKeyword
            } as ArrayList<String>
        }
    }
}

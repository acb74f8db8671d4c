/*
 * Runs the search screen, which has two lists: the recent keywords in `recentList` and the contact
 * and call results in `searchList`. `onBind` ties the layout to the activity and its view model,
 * then gives each list a `MultiTypeAdapter` with its row layouts, and opens the keyboard.
 * `performSearch` shows a loading dialog and asks the view model to search with the current
 * keyword. Its callback either hides the keyboard or shows a toast, and in both cases closes the
 * dialog. `onResume` repeats the search whenever a keyword is already set.
 */
package ai.prirolix.switch_android.ui.home.tab1.search

import ai.prirolix.switch_android.R
import ui.adapter.MultiTypeAdapter
import com.redbible.baseview.BaseDataBindingActivity
import recentsearch.CallBinder
import recentsearch.ContactBinder
import recentsearch.CreatedAtBinder
import recentsearch.DetailBinder
import recentsearch.ItemViewTypeResolver
import recentsearch.ItemsSameComparator
import recentsearch.NoOpBinder
import recentsearch.SearchHistoryBinder
import recentsearch.SearchScrollListener
import recentsearch.SpanSizeLookup
import recentsearch.StringEqualityFunction
import recentsearch.TagsBinder
import app.databinding.RecentSearchActivityBinding
import ui.DialogHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.textutil.AppTextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RecentSearchActivity :
    BaseDataBindingActivity<RecentSearchActivityBinding>(R.layout.activity_recent_search, true) {
    /**
     * Koin's `viewModel()` delegate creates the view model lazily, on first access.
     */
    val viewModel: RecentSearchViewModel by viewModel()

    override fun onBind(binding: RecentSearchActivityBinding): Unit = with(binding) onBind@{
        setActivity(this@RecentSearchActivity)
        setViewModel(this@RecentSearchActivity.viewModel)

        this@RecentSearchActivity.viewModel.bindLifecycle(this@RecentSearchActivity)

        val searchList = this.recentList
        // The recent-keywords adapter registers two row layouts, a title row and a keyword row,
        // and compares items with `StringEqualityFunction`.
        val recentListAdapter = MultiTypeAdapter<Any>().apply {
            spanSizeLookup = SpanSizeLookup
            add(MultiTypeAdapter.Binding(
                ai.prirolix.switch_android.R.layout.list_search_title,
                SearchHistoryBinder(
                    this@RecentSearchActivity
                )
            ))
            add(MultiTypeAdapter.Binding(
                ai.prirolix.switch_android.R.layout.list_search,
                DetailBinder(
                    this@RecentSearchActivity
                )
            ))
            setEqualityFunction(StringEqualityFunction)
        }
        searchList.adapter = recentListAdapter

        val contactResultList = this.searchList
        // The results adapter registers five row layouts: a contacts title, a call title, a
        // contact row, a call row and a call date row.
        val resultAdapter = MultiTypeAdapter<Any>().apply {
            spanSizeLookup = ItemViewTypeResolver
            add(MultiTypeAdapter.Binding(
                ai.prirolix.switch_android.R.layout.list_search_contacts_title,
                NoOpBinder
            ))
            add(MultiTypeAdapter.Binding(
                ai.prirolix.switch_android.R.layout.list_search_call_title,
                CallBinder(this@RecentSearchActivity)
            ))
            add(MultiTypeAdapter.Binding(
                ai.prirolix.switch_android.R.layout.list_search_contact,
                ContactBinder(this@RecentSearchActivity)
            ))
            add(MultiTypeAdapter.Binding(
                ai.prirolix.switch_android.R.layout.list_call,
                TagsBinder(this@RecentSearchActivity)
            ))
            add(MultiTypeAdapter.Binding(
                ai.prirolix.switch_android.R.layout.list_call_date,
                CreatedAtBinder
            ))
            setEqualityFunction(ItemsSameComparator)
        }
        contactResultList.adapter = resultAdapter

        // The results list is handed to the call-list logic inherited by the view model, under the
        // tag "Search".
        this@RecentSearchActivity.viewModel.bindCallList(contactResultList, tag = "Search")
        contactResultList.addOnScrollListener(SearchScrollListener(this@RecentSearchActivity, contactResultList.layoutManager))

        val editText = searchEdit
        // The keyboard opens on the search field as soon as the screen is bound.
        showKeyboard(editText)
    }

    override fun onResume() {
        super.onResume()
        val keyword = viewModel.searchKeyword.value
        // Searching again on return moves the keyword to the front of the recent list, and it
        // rebuilds the results from scratch.
        if (!keyword.isNullOrEmpty()) {
            performSearch()
        }
    }

    override fun onBackPressed() {
        // A null flag counts as false here. While the flag is true, the first back press only
        // drops focus and clears the flag, and a later press closes the screen.
        val isResetRequested = viewModel.focusRequested.value == true
        if (isResetRequested) {
            binding.searchEdit.clearFocus()
            viewModel.focusRequested.value = false
        } else {
            super.onBackPressed()
        }
    }

    fun performSearch() {
        // Dismiss any dialog left over, then show the loading dialog on the main thread
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.let {
                Observable.just(it).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dialog -> dialog.dismiss() }, { error -> error.printStackTrace() })
            }
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe { DialogHolder.showLoading(this, true) }
        }

        // The view model calls this back with false for a blank keyword. It calls back with true
        // once right after the search starts, and again on the main thread for each page of calls.
        // The keyboard and dialog handling below can therefore run several times for one search.
        viewModel.search(viewModel.searchKeyword.value) {
            if (it) {
                hideKeyboard()
                binding.searchEdit.clearFocus()
            } else {
                AppTextUtils.showToast(getString(R.string.inputSearchKeyword))
            }
            // The dialog is closed after success and after failure alike.
            DialogHolder.dialog?.let { dialog ->
                Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ shown -> shown.dismiss() }, { error -> error.printStackTrace() })
            }
        }
    }
}

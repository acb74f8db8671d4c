/*
 * Shows one contact's call timeline and lets the user call or copy its numbers. The contact comes
 * from the launch bundle under "data" and goes to TimelineViewModel, which also follows later
 * contact-list emissions for the same id. onBind wires the call list to an adapter with two row
 * kinds that the view model fills, and onResume reloads all calls each time the screen returns.
 * With several numbers, a tap or long press opens a popup list; with one number, a tap calls it
 * and a long press copies it.
 */
package ai.prirolix.switch_android.ui.home.tab1.timeline

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics as EventTracker
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.TimelineBinding2 as ListNumberTimelineBinding
import app.databinding.TimelineBinding
import app.model3.Contact
import app.model3.PhoneNumber
import app.rx.addTo as disposeBy
import app.textutil.AppTextUtils.copyToClipboard
import app.textutil.AppTextUtils.formatPhoneNumberLocal
import app.timeline.adapter.AppBarOffsetListener
import app.timeline.adapter.CreatedAtBinder
import app.timeline.adapter.ItemDiffCallback
import app.timeline.adapter.TagsBinder
import app.timeline.adapter.TimelineScrollListener
import app.timeline.adapter.ViewTypeSelector
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.PlanDialogs
import ui.adapter.MultiTypeAdapter
import ui.adapter.MultiTypeAdapter.ItemBinding

class TimelineActivity : BaseDataBindingActivity<ViewDataBinding>(
    R.layout.activity_timeline
) {
    val viewModel: TimelineViewModel by viewModel()

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        Analytics.with(MyApplication.instance)
            .screen("ContactDetail")
        // The contact must be set before onBind or onResume reads viewModel.contact, which is
        // lateinit.
        viewModel.updateContact(bundle?.getSerializable("data") as Contact)

        viewModel.run {
            // Inside viewModel.run, this is the view model, so the subscription is added to it; an
            // emission with no contact of the same id is skipped, keeping the last contact.
            repositoryContacts.contactsSubject.subscribe { contacts ->
                updateContact(contacts.find {
                    it.id == contact.id
                } ?: return@subscribe)
            }.disposeBy(this)
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as TimelineBinding).run {
            setActivity(this@TimelineActivity)
            setViewModel(this@TimelineActivity.viewModel)
            this@TimelineActivity.viewModel.bindLifecycle(this@TimelineActivity)
            appBar.addOnOffsetChangedListener(
                AppBarOffsetListener(
                    this
                )
            )
            this@TimelineActivity.viewModel.run {
                // ViewTypeSelector picks call rows or date rows for each item, and
                // ItemDiffCallback decides which rows changed between submitted lists.
                val callAdapter =
                    MultiTypeAdapter<Any>().apply {
                        setTypeSelector(ViewTypeSelector)
                        add(
                            ItemBinding(
                                R.layout.list_call,
                                TagsBinder(this@TimelineActivity)
                            )
                        )
                        add(ItemBinding(R.layout.list_call_date, CreatedAtBinder))
                        setDiffCallback(ItemDiffCallback)
                    }
                timelineList.adapter = callAdapter
                bindRecyclerView(timelineList, tag = "TimelineActivity")
                timelineList.addOnScrollListener(
                    TimelineScrollListener(
                        this@TimelineActivity,
                        timelineList.layoutManager
                    )
                )
            }
        }
    }

    fun onClickCall(view: View) {
        // With no numbers nothing happens; with exactly one, the tap goes straight to the call
        // path without a popup.
        if (viewModel.contact.numberList.isEmpty()) return
        if (viewModel.contact.numberList.size == 1) {
            onClickCall(viewModel.contact.numberList[0].number)
            return
        }
        val popupWindow = PopupWindow()
        val contentView = layoutInflater.inflate(R.layout.dialog_number_list, null)

        val y = contentView.y
        val density = resources.getDimensionPixelOffset(R.dimen.dialog_shadow_padding)

        // Raises the content by the shadow padding, e.g. y 0 with a padding of 8 px becomes -8.
        contentView.y = y - density

        val rv = contentView.findViewById<RecyclerView>(R.id.rv)!!
        rv.adapter =
            MultiTypeAdapter<Any>().apply {
                add(
                    ItemBinding<ListNumberTimelineBinding, PhoneNumber>(
                        R.layout.list_number_timeline
                    ) {
                        setActivity(this@TimelineActivity)
                        setTitle(formatPhoneNumberLocal(it.number))
                    }
                )
            }
        // Popup rows follow viewModel.numberList; removing the observer on dismiss keeps each
        // opened popup from leaving one more observer attached to the activity.
        val numberObserver = Observer<Any?> {
            @Suppress("UNCHECKED_CAST")
            (rv.adapter as ListAdapter<Any, *>).submitList(it as List<Any>?)
        }
        viewModel.numberList.observe(this, numberObserver)
        popupWindow.setOnDismissListener { viewModel.numberList.removeObserver(numberObserver) }

        popupWindow.apply {
            this.contentView = contentView
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
        }
        popupWindow.showAsDropDown(view)
    }

    fun onClickCall(number: String) {
        // A non-empty number is tracked as "to" and handed to the subscription dialog instead of
        // being dialed here.
        if (number.isEmpty()) return
        val props = Properties().putValue("to", number)
        EventTracker.track("Outbound call in TimelineActivity", props)
        PlanDialogs.showSubscriptionDialog(number, this)
    }

    fun onLongClickNumber(view: View) {
        // Several numbers open the same popup as a tap; a single number is copied with the
        // copiedNumber message.
        if (viewModel.contact.numberList.isEmpty()) return
        if (viewModel.contact.numberList.size > 1) {
            onClickCall(view)
            return
        }
        viewModel.contact.numberList[0].number
            .copyToClipboard(getString(R.string.copiedNumber))
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the full call history, and the subscription is added to the
        // activity.
        viewModel.requestRefresh()
            .subscribe()
            .disposeBy(this)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}

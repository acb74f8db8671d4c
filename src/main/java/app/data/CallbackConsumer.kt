/*
 * Adapts many unrelated callbacks to one RxJava Consumer. Each constructor stores a fixed kind
 * plus two values, and accept switches on kind and casts receiver and argument back to the types
 * that constructor took. The emitted value is read only in the branches that need it. The branches
 * send analytics events, answer permission results, update view models and LiveData, fill a coupon
 * spinner, and close screens or dialogs. A constructor and its branch must stay paired, because a
 * cast that no longer matches fails with ClassCastException inside accept rather than at
 * construction.
 */
package app.data

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.detail.CallDetailControlFragment
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.home.tab1.Tab1ViewModel
import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel
import ai.prirolix.switch_android.ui.login.LoginViewModel
import ai.prirolix.switch_android.ui.notices.NoticesDetailActivity
import android.app.Activity
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.billing.dialog.CouponSpinnerAdapter
import app.billing.dialog.PaymentInfoDialog
import app.billing.dialog.NoOpBooleanAction
import com.android.billingclient.api.Purchase
import com.segment.analytics.Properties
import ui.DialogHolder
import common.Session
import app.model3.Contact
import app.model3.ContactGroup
import app.databinding.SpinnerBinding
import app.model2.BillingCycle
import app.model2.SubscriptionTier
import app.model2.UserFlag
import app.model2.WithdrawalReason
import app.textutil.AppTextUtils
import app.ui.AddGroupDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import app.model4.AvailableNumbers
import app.model4.Call2 as Call
import app.model4.Coupon
import app.model4.EmailSignIn
import app.model4.Notice
import app.model4.MyPlan as SubscribedPlan
import permissions.PermissionResult
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.callbacks.RxActionConsumer
import com.redbible.baseview.BaseDataBindingActivity as EditTextActivity
import app.analytics.Analytics
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils as StringUtils

/**
 * Consumer that runs one of several callbacks; [kind] selects which one,
 * [receiver] and [argument] hold the values it works with.
 */
class CallbackConsumer : Consumer<Any> {
    /**
     * Set by the constructor and never changed. Values 0 to 16 each have their own branch, and 17,
     * set only by the EditText constructor, falls to the else branch.
     */
    val kind: Int
    /**
     * Typed as Any? so that one class can carry every pairing, and accept casts it back. Kinds 7
     * and 15 put what would elsewhere be the argument here; kind 15 stores the response lambda in
     * this field.
     */
    val receiver: Any?
    val argument: Any?

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val withdrawalReason = receiver as WithdrawalReason
                val detail = argument as String
                // The reason's text and the free-text detail go out together as the properties of
                // one event.
                val properties = Properties()
                properties.put("Reason", withdrawalReason.text)
                properties.put("Detail", detail)
                Analytics.track("Reason for Unsubscribe", properties)
            }
            1 -> {
                val subscriptionTier = receiver as SubscriptionTier
                val billingCycle = argument as BillingCycle
                val monthly = BillingCycle.monthly
                val unlimited = SubscriptionTier.unlimited
                // Only three tier and cycle pairings are tracked. Premium with yearly, or any free
                // tier, matches no branch and sends nothing.
                if (subscriptionTier == unlimited && billingCycle == BillingCycle.yearly) {
                    Analytics.track("Payment Unlimited Annual Success", null)
                } else if (subscriptionTier == unlimited && billingCycle == monthly) {
                    Analytics.track("Payment Unlimited Success", null)
                } else if (subscriptionTier == SubscriptionTier.premium && billingCycle == monthly) {
                    Analytics.track("Payment Premium Success", null)
                }
            }
            2 -> {
                val userPrefs = receiver as UserPrefs
                val action = argument as () -> Unit
                // A false emission skips the action entirely.
                if (value as Boolean) {
                    userPrefs.perform(action)
                }
            }
            3 -> {
                val callDetailControlFragment = receiver as CallDetailControlFragment
                val response = argument as () -> Unit
                val permissionResult = value as PermissionResult
                val deniedPermissions = permissionResult.deniedPermissions
                // If either storage permission was denied, the flow stops with a toast. The
                // response runs only when neither was denied, including when deniedPermissions is
                // null.
                if (deniedPermissions != null && (deniedPermissions.contains("android.permission.READ_EXTERNAL_STORAGE") || deniedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                    val iterator = (permissionResult.deniedPermissions ?: emptyList()).iterator()
                    if (iterator.hasNext()) {
                        // Only the first denied permission is checked. When no rationale would be
                        // shown for it, the storage-specific message appears; otherwise the
                        // generic one does.
                        if (!callDetailControlFragment.shouldShowRequestPermissionRationale(iterator.next())) {
                            StringUtils.showToast(callDetailControlFragment.getString(R.string.permissionNotGrantedStorage))
                        } else {
                            StringUtils.showToast(callDetailControlFragment.getString(R.string.permissionNotGranted))
                        }
                    }
                } else {
                    response()
                }
            }
            4 -> {
                val call = receiver as Call
                val response = argument as (Boolean) -> Unit
                val highlight = value as Call.Highlight
                val transcriptions = call.transcriptions
                if (transcriptions != null) {
                    // Every transcription whose id equals the highlight's transcriptionId receives
                    // it, not just the first. No match leaves all of them unchanged.
                    for (transcription in transcriptions) {
                        if (transcription.id == highlight.transcriptionId) {
                            transcription.highlight = highlight
                        }
                    }
                }
                val highlights = call.highlights
                if (highlights != null) {
                    // With a null highlights list the highlight is attached only to
                    // transcriptions, yet true is still reported.
                    highlights.add(highlight)
                }
                response(true)
            }
            5 -> {
                val addContactActivity = receiver as AddContactActivity
                val rawContactId = argument as String
                val contacts = value as List<Contact>
                if (addContactActivity.openTimelineAfterSave) {
                    // Takes the first loaded contact whose rawContactId contains the saved id.
                    // With no match the timeline is not opened, but the screen still closes below.
                    val contact = contacts.firstOrNull { it.rawContactId.contains(rawContactId) }
                    if (contact != null) {
                        ActivityNavigator(addContactActivity, null).toTimeline(contact).start()
                    }
                }
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    // Dismissal is posted to the main thread, so it also works when this consumer
                    // runs on another scheduler. Errors go to the shared error consumer rather
                    // than being left unhandled.
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                }
                addContactActivity.setResult(-1)
                addContactActivity.closeScreen()
            }
            6 -> {
                val tab1ViewModel = receiver as Tab1ViewModel
                val response = argument as (Boolean) -> Unit
                // The selection is emptied before success is reported.
                tab1ViewModel.selectedItems.setValue(emptyList())
                response(true)
            }
            7 -> {
                val listFilter = receiver as RecentFragment.ListFilter
                val tab1ViewModel = argument as Tab1ViewModel
                val flag = value as Boolean
                // Maps the filter's ordinal to its own last-page flag; for example, ordinal 2 sets
                // favoriteLastPage. An ordinal above 2 changes nothing.
                when (listFilter.ordinal) {
                    0 -> tab1ViewModel.isLastPage = flag
                    1 -> tab1ViewModel.absentLastPage = flag
                    2 -> tab1ViewModel.favoriteLastPage = flag
                }
            }
            8 -> {
                val tab2ViewModel = receiver as Tab2ViewModel
                val response = argument as (ContactGroup) -> Unit
                val contactGroup: ContactGroup
                // With no current selection the first group is used. groupItems must be non-empty
                // here, since first throws on an empty list.
                if (tab2ViewModel.selectedGroup.value == null) {
                    contactGroup = tab2ViewModel.groupItems.first()
                } else if (!tab2ViewModel.selectLastGroup) {
                    // Looks up the selected group by id in the fresh list so that the caller gets
                    // the new object. If that group is gone, the first group is used.
                    contactGroup = tab2ViewModel.groupItems.firstOrNull {
                        it.idColumnString == tab2ViewModel.selectedGroup.value?.idColumnString
                    } ?: tab2ViewModel.groupItems.first()
                } else {
                    // The newest group is the last one before the PLUS chip. Example: for
                    // [TOTAL, A, B, PLUS] it picks B.
                    contactGroup = tab2ViewModel.groupItems.dropLast(1).last()
                }
                // The flag is one-shot: resetting it means the next reload keeps the current
                // selection again.
                tab2ViewModel.selectLastGroup = false
                // A new ArrayList copy is posted, so the LiveData never holds groupItems itself.
                tab2ViewModel.contactGroups.setValue(ArrayList(tab2ViewModel.groupItems))
                response(contactGroup)
            }
            9 -> {
                val addGroupDialog = receiver as AddGroupDialog
                val name = argument as String
                Analytics.track("Create Contact Group", null)
                // The name reaches onCreated only when a listener is set. The event is tracked
                // either way, and both the shared holder dialog and this dialog are dismissed.
                val onCreated = addGroupDialog.onCreated
                if (onCreated != null) {
                    onCreated(name)
                }
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                }
                addGroupDialog.dismiss()
            }
            10 -> {
                val inAppBillingViewModel = receiver as InAppBillingViewModel
                val purchase = argument as Purchase
                // The emitted value is ignored, so every emission hands the same stored purchase
                // to the view model again.
                inAppBillingViewModel.handlePurchase(purchase, NoOpBooleanAction)
            }
            11 -> {
                val spinnerBinding = receiver as SpinnerBinding
                val paymentInfoDialog = argument as PaymentInfoDialog
                val list = value as List<Coupon>
                val couponSpinnerAdapter = spinnerBinding.spinner.adapter as CouponSpinnerAdapter
                // Example: two coupons give three spinner rows, the count header and then both
                // names, so coupon i sits at row i + 1. The list is also kept on the dialog as
                // discountOptions.
                if (!list.isEmpty()) {
                    paymentInfoDialog.discountOptions = list
                    spinnerBinding.spinner.isEnabled = true
                    val header = listOf(paymentInfoDialog.getString(R.string.ManagePlan_PaymentReceipt11_AOS, list.size.toString()))
                    val names = list.map { it.name }
                    val items = header + names
                    couponSpinnerAdapter.clear()
                    couponSpinnerAdapter.addAll(items)
                    couponSpinnerAdapter.notifyDataSetChanged()
                } else {
                    // With no coupons the adapter holds one message row. The spinner's enabled
                    // state and discountOptions are left as they were.
                    val items = listOf(paymentInfoDialog.getString(R.string.ManagePlan_PaymentReceipt4))
                    couponSpinnerAdapter.clear()
                    couponSpinnerAdapter.addAll(items)
                    couponSpinnerAdapter.notifyDataSetChanged()
                }
            }
            12 -> {
                val planManageViewModel = receiver as PlanManageViewModel
                val response = argument as (SubscribedPlan) -> Unit
                // The reload's disposable goes to disposeOnDestroy, and the response below does
                // not wait for the reload to finish.
                val subscription = planManageViewModel.initPlanInfo().subscribe()
                planManageViewModel.disposeOnDestroy(subscription)
                // The plan is read right after subscribing, before the reload ends: the plan the
                // user had. None yet is the free tier: a first purchase, which ends in its popup.
                val plan = planManageViewModel.currentSubscription
                    ?: SubscribedPlan(SubscriptionTier.free, BillingCycle.none)
                response(plan)
            }
            13 -> {
                val loginViewModel = receiver as LoginViewModel
                val response = argument as (Any?) -> Unit
                loginViewModel.isNewUser = (value as EmailSignIn).isNewUser
                // Returning users get their profile passed to the response once it loads, while
                // new users get null straight away, so the caller must handle both.
                if (!loginViewModel.isNewUser) {
                    val subscription = loginViewModel.repositoryLogin.getProfile().subscribe { response(it) }
                    loginViewModel.disposeOnDestroy(subscription)
                } else {
                    response(null)
                }
            }
            14 -> {
                val noticesDetailActivity = receiver as NoticesDetailActivity
                val noticeId = argument as String
                val notices = value as ArrayList<Notice.Notices>
                val noticeData = noticesDetailActivity.selectedNotice
                // The emitted list must contain a notice with this id, since first throws when
                // none matches.
                val notice = notices.first { it.id == noticeId }
                noticeData.postValue(notice)
                // Read ids are kept as one '&'-joined string, and the id is appended only if
                // absent, so reopening a notice writes nothing. Example: stored 'a&b' with id 'c'
                // becomes 'a&b&c'.
                val readIds = noticesDetailActivity.cachedRepository.readNotices.split("&")
                if (!readIds.contains(noticeId)) {
                    noticesDetailActivity.cachedRepository.put(PrefKey.READ_NOTICES, (readIds + noticeId).joinToString("&"))
                }
            }
            15 -> {
                val response = receiver as (String) -> Unit
                val availableNumbers = argument as AvailableNumbers
                // An empty list and a null friendly_name both give the response an empty string.
                val friendlyName = availableNumbers.available_phone_numbers.firstOrNull()?.friendly_name ?: ""
                response(friendlyName)
            }
            16 -> {
                val activity = receiver as Activity?
                val response = argument as () -> Unit
                val permissionResult = value as PermissionResult
                val deniedPermissions = permissionResult.deniedPermissions
                // A denial of any of these three permissions blocks the call path. With a null
                // activity the branch then ends silently, with no toast.
                if (deniedPermissions != null && (deniedPermissions.contains("android.permission.READ_PHONE_STATE") || deniedPermissions.contains("android.permission.RECORD_AUDIO") || deniedPermissions.contains("android.permission.READ_PHONE_NUMBERS"))) {
                    if (activity != null) {
                        val iterator = (permissionResult.deniedPermissions ?: emptyList()).iterator()
                        if (iterator.hasNext()) {
                            val permission = iterator.next()
                            // The decision rests on the first denied permission. If no rationale
                            // would be shown for it, a toast appears and the app settings screen
                            // opens; otherwise only the generic toast is shown.
                            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                                StringUtils.showToast(activity.getString(R.string.permissionNotGrantedOnlySetting))
                                ActivityNavigator(activity, null).toAppSettings().start()
                            } else {
                                StringUtils.showToast(activity.getString(R.string.permissionNotGranted))
                            }
                        }
                    }
                } else {
                    val telephonyManager = MyApplication.getInstance().getSystemService("phone") as TelephonyManager
                    val line1Number = telephonyManager.line1Number
                    // 5 is TelephonyManager.SIM_STATE_READY
                    val simNotReady = telephonyManager.simState != 5
                    // Starts as a mismatch, so a null or empty line1Number counts as not matching.
                    var numberMismatch = true
                    if (!line1Number.isNullOrEmpty()) {
                        // Example: a line1Number of '+821012345678' becomes '01012345678' before
                        // it is compared with the stored phone number.
                        if (line1Number.replace("+82", "0") == Session.prefs.phoneNumber) {
                            numberMismatch = false
                        }
                    }
                    // Only kct_user accounts are checked. For them, a SIM that is not ready, a
                    // number mismatch or a device without voice capability each shows the toast
                    // instead of running the response. Other user types run the response directly.
                    if (Session.prefs.userType() == UserFlag.kct_user && (simNotReady || numberMismatch || !telephonyManager.isVoiceCapable)) {
                        StringUtils.showToast(MyApplication.getStringResource(R.string.checkOutboundDeviceMessage))
                    } else {
                        response()
                    }
                }
            }
            else -> {
                // Kind 17 lands here. It focuses the field, opens the soft keyboard for it, and
                // puts the cursor after the last character, for example at 5 for 'hello'.
                val editText = receiver as EditText
                val activity = argument as EditTextActivity<*>
                editText.requestFocus()
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput(editText, 0)
                editText.setSelection(editText.length())
            }
        }
    }

    /**
     * Each constructor sets kind to its branch in accept and stores its two arguments in the order
     * that branch casts them. A new callback needs both a new constructor and a branch with the
     * same kind.
     */
    constructor(fragment: CallDetailControlFragment, response: () -> Unit) {
        kind = 3
        receiver = fragment
        argument = response
    }

    constructor(activity: AddContactActivity, rawContactId: String) {
        kind = 5
        receiver = activity
        argument = rawContactId
    }

    constructor(viewModel: Tab1ViewModel, response: (Boolean) -> Unit) {
        kind = 6
        receiver = viewModel
        argument = response
    }

    constructor(page: RecentFragment.ListFilter, viewModel: Tab1ViewModel) {
        kind = 7
        receiver = page
        argument = viewModel
    }

    constructor(viewModel: Tab2ViewModel, response: (ContactGroup) -> Unit) {
        kind = 8
        receiver = viewModel
        argument = response
    }

    constructor(viewModel: InAppBillingViewModel, purchase: Purchase) {
        kind = 10
        receiver = viewModel
        argument = purchase
    }

    constructor(viewModel: PlanManageViewModel, response: (SubscribedPlan) -> Unit) {
        kind = 12
        receiver = viewModel
        argument = response
    }

    constructor(viewModel: LoginViewModel, response: (Any?) -> Unit) {
        kind = 13
        receiver = viewModel
        argument = response
    }

    constructor(activity: NoticesDetailActivity, noticeId: String) {
        kind = 14
        receiver = activity
        argument = noticeId
    }

    constructor(activity: Activity?, response: () -> Unit) {
        kind = 16
        receiver = activity
        argument = response
    }

    constructor(view: EditText, activity: EditTextActivity<*>) {
        kind = 17
        receiver = view
        argument = activity
    }

    constructor(binding: SpinnerBinding, dialog: PaymentInfoDialog) {
        kind = 11
        receiver = binding
        argument = dialog
    }

    constructor(reasonEnum: WithdrawalReason, detail: String) {
        kind = 0
        receiver = reasonEnum
        argument = detail
    }

    constructor(planId: SubscriptionTier, cycle: BillingCycle) {
        kind = 1
        receiver = planId
        argument = cycle
    }

    constructor(call: Call, response: (Boolean) -> Unit) {
        kind = 4
        receiver = call
        argument = response
    }

    constructor(userPrefs: UserPrefs, action: () -> Unit) {
        kind = 2
        receiver = userPrefs
        argument = action
    }

    constructor(dialog: AddGroupDialog, name: String) {
        kind = 9
        receiver = dialog
        argument = name
    }

    constructor(response: (String) -> Unit, availableNumbers: AvailableNumbers) {
        kind = 15
        receiver = response
        argument = availableNumbers
    }
}

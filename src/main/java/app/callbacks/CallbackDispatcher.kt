/*
 * Routes Rx emissions to screen-specific reactions. Each public constructor tags one target object
 * with a fixed integer kind. accept switches on that kind, casts the target and the emitted value
 * back to the types that branch expects, and then updates LiveData, runs fragment transactions,
 * shows toasts or dialogs, navigates, or sends analytics events. Several branches ignore the
 * emitted value and act only on the target. Branches that use postValue can run on any thread, but
 * those that call setValue, touch views or commit fragment transactions rely on being subscribed
 * on the main thread.
 */
package app.callbacks

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainViewModel
import ai.prirolix.switch_android.ui.call.IncomingActivity
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import ai.prirolix.switch_android.ui.call.detail.CallDetailKeywordFragment
import ai.prirolix.switch_android.ui.call.detail.CallErrorReportingActivity
import ai.prirolix.switch_android.ui.call.detail.RemainedStorageBottomFragment
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import ai.prirolix.switch_android.ui.home.tab2.GroupManageViewModel
import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeConfirmActivity
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import ai.prirolix.switch_android.ui.login.FindPasswordActivity
import ai.prirolix.switch_android.ui.login.InputEmailActivity
import ai.prirolix.switch_android.ui.login.InputPasswordActivity
import ai.prirolix.switch_android.ui.login.JoinViewModel
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.analytics.Analytics
import com.redbible.baseview.BaseDataBindingActivity
import app.billing.dialog.CallbackConsumer
import app.callactions.FinishActivityAction
import app.callactions.KeywordsUpdateHandler
import app.callactions.PlanUpgradeAction
import app.databinding.CallDetailBinding3
import app.databinding.PlanPromotionBinding
import app.databinding.Tab4FragmentBinding
import app.events.ShowRatingToastAction
import app.login.listeners.EmailLoginFragment
import app.login.listeners.FindPasswordFinisher
import app.login.listeners.ResetPasswordDialogFragment
import app.model2.AnalyticsEvent
import app.model2.CallStatus
import app.model2.ContactGroup
import app.model2.FacebookEvent
import app.model3.PurchaseItem
import app.model4.Banners as BannerList
import app.model4.Call2
import app.model4.ForceUpdate as UpdateInfo
import app.model4.UserRaw
import app.prefs.ContactManager
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import app.textutil.DateFormats
import app.textutil.formatDateTimeSeconds
import app.ui.AddGroupDialog
import home.fragments.BannersFragment
import home.fragments.Tab4Fragment
import org.koin.android.ext.android.get
import java.util.Date
import java.util.concurrent.TimeUnit
import ui.DialogHolder
import com.segment.analytics.Properties
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Rx consumer shared by several screens; [kind] selects the handler that runs for [target].
 */
class CallbackDispatcher private constructor(
    val kind: Int,
    val target: Any,
) : Consumer<Any> {

    /**
     * Each constructor fixes the kind for its target type, and the primary constructor is private,
     * so kind is always one of 0 to 19 and always matches the target's real class when accept
     * casts it.
     */
    constructor(target: BaseDataBindingActivity<*>) : this(0, target)
    constructor(target: String) : this(1, target)
    constructor(target: MainViewModel) : this(2, target)
    constructor(target: IncomingActivity) : this(3, target)
    constructor(target: CallDetailActivity) : this(4, target)
    constructor(target: CallErrorReportingActivity) : this(5, target)
    constructor(target: AddContactActivity) : this(6, target)
    constructor(target: GroupManageViewModel) : this(7, target)
    constructor(target: GroupSetActivity) : this(8, target)
    constructor(target: AddGroupDialog) : this(9, target)
    constructor(target: Tab4Fragment) : this(10, target)
    constructor(target: InAppBillingViewModel) : this(11, target)
    constructor(target: PlanPromotionActivity) : this(12, target)
    constructor(target: UnsubscribeConfirmActivity) : this(13, target)
    constructor(target: AppSettingActivity) : this(14, target)
    constructor(target: EmailLoginFragment) : this(15, target)
    constructor(target: FindPasswordActivity) : this(16, target)
    constructor(target: InputEmailActivity) : this(17, target)
    constructor(target: InputPasswordActivity) : this(18, target)
    constructor(target: JoinViewModel) : this(19, target)

    /**
     * Each branch casts o to the type its source emits, such as UpdateInfo for kind 0 or Boolean
     * for kind 5. An emission of another type throws ClassCastException before the branch does any
     * work.
     */
    override fun accept(o: Any) {
        when (kind) {
            // Hands the update info to the lifecycle tracker's prompt, with a callback that does
            // nothing.
            0 -> ActivityLifecycleTracker.showUpdatePrompt(target as BaseDataBindingActivity<*>, o as UpdateInfo, DefaultValueProvider)
            1 -> {
                val text = target as String
                val s = o as String
                // From API 30 (Android R) custom toast views are restricted, so that path shows
                // the emitted string in a plain toast. Older versions inflate the dark layout and
                // show the constructor's string in tvTitle instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    android.widget.Toast.makeText(MyApplication.getInstance(), s, android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    val toast = android.widget.Toast(MyApplication.getInstance())
                    val inflater = MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.toast_dark, null)
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    tvTitle?.text = text
                    toast.view = view
                    toast.duration = android.widget.Toast.LENGTH_SHORT
                    toast.show()
                }
            }
            // The emitted value is ignored, and each emission is only a trigger to look up the
            // contact name for the current dialed number. An empty or null number leaves
            // contactName untouched.
            2 -> {
                val vm = target as MainViewModel
                val dialed = vm.dialedNumber.value
                if (dialed != null && dialed.isNotEmpty()) {
                    vm.contactName.postValue(vm.repositoryContacts.lookupContactName(dialed))
                }
            }
            3 -> {
                val activity = target as IncomingActivity
                val elapsed = o as Long
                // One to three dots, cycling with each tick
                var dots = ""
                // elapsed % 3 gives 0, 1 or 2, and the loop appends max + 1 dots. For example,
                // tick 4 gives max 1 and so "..", and tick 5 gives "...". A negative tick gives a
                // negative max, so the loop never runs and no dots are added.
                val max = elapsed % 3
                var i = 0L
                while (i <= max) {
                    dots += "."
                    if (i == max) break
                    i++
                }
                activity.statusLiveData.postValue(activity.getString(R.string.receiving) + " " + dots)
            }
            4 -> {
                val activity = target as CallDetailActivity
                val call = o as Call2
                // The control fragment receives every call, but the keyword fragment and the
                // storage sheet below depend on what the call contains.
                activity.controlFragment.setData(call)
                val keywords = call.keywords
                if (!keywords.isNullOrEmpty()) {
                    // The keyword container starts hidden and is shown only when keywords exist.
                    // The !! assumes the activity layout contains fragmentKeyword.
                    activity.findViewById<View>(R.id.fragmentKeyword)!!.visibility = View.VISIBLE
                    val fm = activity.supportFragmentManager
                    val tx = fm.beginTransaction()
                    tx.replace(
                        R.id.fragmentKeyword,
                        CallDetailKeywordFragment.getInstance().setSlidrInterface(activity.slidrInterface)
                            .setKeywords(call.keywords!!).setOnChangeItems(KeywordsUpdateHandler(activity)),
                        null
                    )
                    tx.commit()
                }
                // When the call has no storage left, a bottom sheet offers either finishing the
                // activity later or upgrading the plan.
                if (!call.storage) {
                    val dialog = RemainedStorageBottomFragment.getInstance().setOnClickLater(FinishActivityAction(activity))
                        .setOnClickPlanUpgrade(PlanUpgradeAction(activity))
                    dialog.show(activity.supportFragmentManager)
                }
                // The rating toast is offered only once per call id, and only for answered calls.
                if (!activity.viewModel.isRated(CallDetailActivity.callId)) {
                    if (activity.viewModel.callData?.status == CallStatus.answered) {
                        val userPrefs = MyApplication.getInstance().get<UserPrefs>()
                        // The call is marked rated before the toast is scheduled, so a later
                        // emission for the same call will not schedule it again.
                        userPrefs.markRated(CallDetailActivity.callId)
                        val resources = activity.resources
                        val callId = CallDetailActivity.callId
                        val inflater = activity.layoutInflater
                        val container = activity.findViewById<View>(R.id.fragmentControl)!!
                        val sidePadding = resources.getDimensionPixelOffset(R.dimen.rating_toast_side_margin)
                        // The negative offset lifts the toast above the control fragment by the
                        // sum of three dimensions. For example, 60 + 56 + 16 px gives a top value
                        // of -132.
                        val topPadding =
                            -(resources.getDimensionPixelOffset(R.dimen.rating_height) + resources.getDimensionPixelOffset(R.dimen.default_height) + resources.getDimensionPixelOffset(R.dimen.rating_bottom_margin))
                        val delayUnit = TimeUnit.MILLISECONDS
                        val action = ShowRatingToastAction(inflater, container, sidePadding, topPadding, callId)
                        // The 300 ms delay runs on a computation scheduler, so the result is moved
                        // back to the main thread before the toast is inflated into the view tree.
                        Observable.just(1).delay(300L, delayUnit).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CallbackConsumer(action, 4))
                    }
                }
            }
            5 -> {
                val activity = target as CallErrorReportingActivity
                val success = o as Boolean
                // The activity closes only after a successful report. On failure it stays open and
                // only the failure toast is shown.
                if (success) {
                    AppTextUtils.showToastLogged(activity.getString(R.string.errorReportingSuccess))
                    activity.finish()
                } else {
                    AppTextUtils.showToastLogged(activity.getString(R.string.errorReportingFailed))
                }
            }
            6 -> {
                val activity = target as AddContactActivity
                // Ignores the emitted value and asks the view model to reload the contact.
                activity.viewModel.loadContact()
            }
            7 -> {
                val vm = target as GroupManageViewModel
                // Every group except the favorites group
                val filtered = vm.repositoryContacts.groups.filter { it.idColumnString != ContactGroup.FAVORITE.key }
                // The full list, favorites included, goes to groupsLiveData, while the selection
                // and hasGroups use the filtered list. setValue means this branch must run on the
                // main thread.
                vm.groupsLiveData.setValue(vm.repositoryContacts.groups)
                vm.selectedGroupsLiveData.setValue(filtered)
                vm.hasGroups.setValue(filtered.isNotEmpty())
            }
            8 -> {
                val activity = target as GroupSetActivity
                // Uses postValue, so the current repository groups can be published from any
                // thread.
                activity.groupsLiveData.postValue(activity.repository.groups)
            }
            9 -> {
                val dialog = target as AddGroupDialog
                // Looks up editCommon in the dialog's view cache first. The result is stored in
                // the cache only when the view was actually found.
                val cache = dialog.viewsById
                var cached = cache[R.id.editCommon]
                if (cached == null) {
                    cached = dialog.view?.findViewById<View>(R.id.editCommon)
                    if (cached != null) {
                        cache[R.id.editCommon] = cached
                    }
                }
                // The cast requires the dialog's view to contain editCommon. If neither the cache
                // nor the view has it, the cast fails on null.
                val editCommon = cached as EditText
                editCommon.requestFocus()
                val imm = editCommon.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Requesting focus first gives the input method a focused target to attach the
                // soft keyboard to.
                imm.showSoftInput(editCommon, 0)
            }
            10 -> {
                val frag = target as Tab4Fragment
                val data = o as BannerList
                // Banners are shown only when the list is not empty and hideBanners is explicitly
                // false. A null hideBanners value counts as hidden and takes the GONE branch.
                if (data.banners.isNotEmpty() && frag.viewModel.hideBanners.value == false) {
                    (frag.binding as Tab4FragmentBinding).loadingFrame?.visibility = View.VISIBLE
                    val fm = frag.childFragmentManager
                    val tx = fm.beginTransaction()
                    val fragment = BannersFragment()
                    val args = Bundle()
                    // The whole banner list is handed to the fragment as a serializable argument
                    // under the key "data".
                    args.putSerializable("data", data)
                    fragment.arguments = args
                    tx.replace(R.id.fragmentBanners, fragment, null)
                    tx.commit()
                } else {
                    (frag.binding as Tab4FragmentBinding).loadingFrame?.visibility = View.GONE
                }
            }
            11 -> {
                val vm = target as InAppBillingViewModel
                // New items are appended to whatever productList already holds. A blank
                // PurchaseItem is then placed at both ends. For example, emitting [a, b] into an
                // empty list gives [blank, a, b, blank].
                vm.productList.addAll(o as List<PurchaseItem>)
                vm.productList.add(0, PurchaseItem())
                vm.productList.add(PurchaseItem())
                // Posts the same list instance that the view model keeps, not a copy.
                vm.products.postValue(vm.productList)
            }
            12 -> {
                val activity = target as PlanPromotionActivity
                (activity.binding as PlanPromotionBinding).setViewModel(activity.viewModel)
            }
            13 -> {
                val activity = target as UnsubscribeConfirmActivity
                val user = o as UserRaw
                // The title is the user's name followed by a suffix string. The subtitle and the
                // error text both insert the paid plan's name into their format strings.
                activity.titleText.postValue(user.user.name + activity.getString(R.string.someones))
                activity.subtitleText.postValue(activity.getString(R.string.ProtectUnsubscribe_3_aos, user.user.paidPlan.name))
                activity.errorText.postValue(activity.getString(R.string.ProtectUnsubscribe_13_aos, user.user.paidPlan.name))
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    // The shared dialog is dismissed on the main thread regardless of which thread
                    // delivered the user.
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                        ActionConsumer.defaultErrorConsumer)
                }
            }
            14 -> {
                val activity = target as AppSettingActivity
                // Ignores the emitted value, confirms logout with a toast and sends the user to
                // the login screen.
                AppTextUtils.showToast(activity.getString(R.string.logoutComplete))
                ActivityNavigator(activity, null).toLogin().start()
            }
            15 -> {
                val fragment = target as EmailLoginFragment
                val user = o as UserRaw
                // Closes any shared dialog before tracking the login, so the dialog does not stay
                // over the next screen.
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                        ActionConsumer.defaultErrorConsumer)
                }
                val analytics = Analytics
                val props = Properties().putValue("userId", user.user.userId)
                analytics.track("Log In", props)
                // Identifies the analytics user by id with no extra traits, then navigates. The
                // host activity is finished so that back does not return to the login screen.
                MyApplication.identify(user.user.userId, null as Map<String, Any?>?)
                // Uses the fragment's context when it has one, otherwise its activity.
                // requireActivity throws if the fragment is detached.
                val nav = ActivityNavigator(fragment.context ?: fragment.requireActivity(), null)
                nav.afterLogin(false).start()
                fragment.requireActivity().finish()
            }
            16 -> {
                val activity = target as FindPasswordActivity
                val dialog = ResetPasswordDialogFragment()
                val dialogObj = DialogHolder.dialog
                if (dialogObj != null) {
                    Observable.just(dialogObj).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                        ActionConsumer.defaultErrorConsumer)
                }
                Analytics.track("Find Password", null)
                // The reset dialog receives the entered email through its errorMessage field, and
                // dismissing the dialog finishes the activity through FindPasswordFinisher.
                dialog.errorMessage.postValue(activity.viewModel.email.value)
                dialog.onDismissListener = FindPasswordFinisher(activity)
                dialog.show(activity.supportFragmentManager)
            }
            17 -> {
                val activity = target as InputEmailActivity
                // Same dialog dismissal as the other login branches, followed by a toast and
                // navigation to the email-sent flow.
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                        ActionConsumer.defaultErrorConsumer)
                }
                AppTextUtils.showToast(activity.getString(R.string.authEmailSent))
                ActivityNavigator(activity, null).afterEmailSent(false).start()
            }
            18 -> {
                val activity = target as InputPasswordActivity
                val user = o as UserRaw
                val analytics = Analytics
                // Both the Segment event and the Firestore event stamp the current time, formatted
                // to seconds, and include the user id.
                val props = Properties().putValue("Date", Date().formatDateTimeSeconds())
                    .putValue("userId", user.user.userId)
                analytics.track("Sign Up Successful", props)
                MyApplication.sendToFirestore(
                    AnalyticsEvent.Sign_Up_Successful,
                    hashMapOf(
                        "plan" to user.user.paidPlan.id,
                        "userId" to user.user.userId,
                        "createdAt" to Date().formatDateTimeSeconds(),
                        "marketingPush" to (if (activity.viewModel.repositoryCached.isMarketingOptIn) "on" else "off"),
                        "marketingDiscriptionType" to activity.viewModel.repositoryCached.get(PrefKey.MARKETING_STRING_TYPE, "")
                    )
                )
                val bundle = Bundle()
                bundle.putString("fb_registration_method", "email")
                // Reports a Facebook CompleteRegistration event with email as the registration
                // method.
                MyApplication.logEvent(FacebookEvent.CompleteRegistration, bundle)
                MyApplication.identify(user.user.userId, null as Map<String, Any?>?)
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                        ActionConsumer.defaultErrorConsumer)
                }
                // Unlike the login branch, this one passes true to afterLogin, then finishes the
                // password screen so that back does not return to it.
                ActivityNavigator(activity, null).afterLogin(true).start()
                activity.finish()
            }
            else -> {
                // Only kind 19 reaches this branch. It ignores the emitted value and caches the
                // current email under PrefKey.EMAIL, even when that email is null.
                val vm = target as JoinViewModel
                val email = vm.email.value
                vm.repositoryCached.put(PrefKey.EMAIL, email)
            }
        }
    }
}

/*
 * Routes many small UI, Rx and billing callbacks through one object. Each constructor stores a
 * kind number and two captured objects, and each interface method casts those objects back to run
 * the body that kind selects. apply holds Rx steps that turn a Boolean or string signal into an
 * API call, or that add company names to contacts. onChanged holds LiveData observers that update
 * views, and onRefresh, run and onComplete handle pull-to-refresh, completion actions and the
 * in-app review task. Product loading spans two instances: subscribe, on a kind 21 instance,
 * queries the billing client and gives a new kind 22 instance the emitter, whose
 * onSkuDetailsResponse builds and emits the product items.
 */
package app.model3;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.ReviewViewModel;
import ai.prirolix.switch_android.ui.call.detail.CallDetailTextEditActivity;
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;
import ai.prirolix.switch_android.ui.contact.AddContactActivity;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;
import ai.prirolix.switch_android.ui.home.tab1.Tab1ViewModel;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel;
import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity;
import ai.prirolix.switch_android.ui.home.tab4.UsagePlanFragment;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity;
import ai.prirolix.switch_android.ui.home.tab4.setting.DeleteAccountActivity;
import ai.prirolix.switch_android.ui.note.NoteAddActivity;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;
import app.call.CallFunctionFragment;
import app.contacts.ContactsFragment;
import app.contacts.StopRefreshAction;
import app.data.AuthRepository;
import app.data.CallRepository;
import app.data.CallTextFunction;
import app.data.TokenHolder;
import app.data.UserConfigRepository;
import app.data.UserRepository;
import app.databinding.CallBinding;
import app.databinding.InAppBillingBinding2;
import app.billing.dialog.RefreshStopAction;
import ui.adapter.BindingAdapter;
import app.databinding.NoteAddBinding;
import app.databinding.PlanManageTabBinding;
import app.databinding.RecyclerItemBinding;
import app.ui.number.AreaCodeFragment;
import app.databinding.SearchFunctionBinding;
import app.databinding.SwipeRefreshListBinding;
import app.rx.DisposableExtensions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.databinding.Tab2FragmentBinding;
import app.databinding.Tab4FragmentBinding;
import app.databinding.Tab4FragmentBinding3;
import app.model2.AccountSection;
import app.model2.ContactActionType;
import app.model2.ProductPlan;
import app.model2.SubscriptionButtonStyle;
import app.model4.Call2;
import app.model4.ContactList;
import app.model4.ProductItem;
import app.model4.SurveyAnswers;
import app.model4.UserConfigs;
import app.model4.UserRaw;
import app.prefs.ContactManager;
import app.textutil.ActionConsumer;
import app.textutil.AppTextUtils;
import app.textutil.DurationFormatter;
import app.textutil.ViewExtensions;
import ui.adapter.ListBindingAdapter;
import home.fragments.Tab4Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.Observer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// One class for many small callbacks; kind selects which callback body runs.
public final class CallbackDispatcher implements
        Observer,
        Function,
        OnCompleteListener,
        SwipeRefreshLayout.OnRefreshListener,
        Action,
        SingleOnSubscribe,
        SkuDetailsResponseListener {
    /**
     * Selects which body runs inside the interface method that is called. Only the constructors
     * set it; for example, the (Purchase, AuthRepository) constructor sets 1, and apply routes
     * that to purchase verification.
     */
    public final int kind;
    /**
     * First constructor argument, cast back to its concrete type by the body that runs. If a kind
     * is paired with an object of another type, that cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Second constructor argument: the captured value the body needs, such as a keyword, a list, a
     * binding or a reason item. Like target, it is fixed once at construction.
     */
    public final Object argument;

    /**
     * Does not check kind: it reads target as the billing view model and argument as the product
     * type string, as the kind 21 constructor stores them. It only starts an asynchronous query,
     * and the Single it backs is settled later by the listener built below.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        InAppBillingViewModel this$0 = (InAppBillingViewModel) target;
        String type = (String) argument;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(type, "$type");

        BillingClient billingClient = this$0.billingClient;
        // With no billing client it returns without calling the emitter, so the Single neither
        // succeeds nor fails.
        if (billingClient == null) {
            return;
        }

        // Keeps the plans whose productType equals the requested type, in ProductPlan declaration
        // order; with type "inapp", for example, only plans marked "inapp" are queried.
        ArrayList skuList = new ArrayList();
        for (ProductPlan productPlan : ProductPlan.values()) {
            if (Intrinsics.areEqual(productPlan.productType, type)) {
                skuList.add(productPlan);
            }
        }

        // Sized to the filtered plan count; this list holds each kept plan's sku string in the
        // same order.
        ArrayList skuIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(skuList, 10));
        for (ProductPlan productPlan : (ArrayList<ProductPlan>) skuList) {
            skuIds.add(productPlan.sku);
        }

        // The query type and the sku list both come from the same captured type, so the skus and
        // the type always match.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(new ArrayList(skuIds)).build();
        // The billing client calls back on a new kind 22 instance that holds this emitter and view
        // model, so the result reaches the subscriber that started this query.
        billingClient.querySkuDetailsAsync(params, new CallbackDispatcher(emitter, this$0));

    }

    /**
     * p0 is the upstream item. Kinds 1 to 6 receive a Boolean and use it only as a trigger, never
     * reading its value; kind 7 receives the contact list, and the default body receives a string.
     * A null p0 fails the checkNotNullParameter call before any work is done.
     */
    @Override
    public Object apply(Object p0) {
        switch (kind) {
            case 7: {
                ContactManager this$0 = (ContactManager) target;
                List<Contact> contacts = (List<Contact>) argument;
                List<Contact> it = (List<Contact>) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(contacts, "$contacts");
                Intrinsics.checkNotNullParameter(it, "it");
                // 회사명 추출
                HashMap<Integer, String> hashMap = new HashMap();
                // Without a content resolver or a cursor, the contacts keep their current company
                // values but are still published and returned below.
                ContentResolver contentResolver = this$0.context.getContentResolver();
                if (contentResolver != null) {
                    // Reads every data row, with no projection or selection and sorted by raw
                    // contact id, and keeps only the organization rows.
                    Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, null, null, "raw_contact_id COLLATE LOCALIZED ASC");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String mimetype = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                            if (Intrinsics.areEqual(mimetype, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)) {
                                Integer rawId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                                String company = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                                // Maps raw contact id to company, storing a missing company as "".
                                // If one raw contact has several organization rows, the last one
                                // read overwrites the earlier ones.
                                hashMap.put(rawId, company != null ? company : "");
                            }
                        }

                        for (Contact contact : contacts) {
                            // The first of the contact's raw contacts that has an organization row
                            // gives the company.
                            String company = null;
                            // Raw ids are stored as strings and parsed with Integer.parseInt, so a
                            // non-numeric id throws NumberFormatException. A stored "" counts as
                            // found and stops the search. For example, ids "12" and "15" with only
                            // 15 in the map take 15's company; with neither present, the company
                            // becomes "".
                            for (String rawId : contact.getRawContactId()) {
                                company = hashMap.get(Integer.valueOf(Integer.parseInt(rawId)));
                                if (company != null) break;
                            }
                            if (company == null) {
                                company = "";
                            }
                            contact.setCompany(company);
                        }
                        // The cursor is closed only after the map is built and every contact has
                        // been updated from it.
                        cursor.close();
                    }
                }
                // The same list instance is both published through the manager and returned
                // downstream, so both see the updated companies.
                this$0.publishContacts(contacts);
                return contacts;
            }

            case 6: {
                UserConfigRepository this$0 = (UserConfigRepository) target;
                UserConfigs userConfigs = (UserConfigs) argument;
                Boolean it = (Boolean) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(userConfigs, "$userConfigs");
                Intrinsics.checkNotNullParameter(it, "it");
                // Sends the configs captured at construction; any change made to that object
                // before this runs is included, because it is the same instance.
                return this$0.api.updateUserConfigs(userConfigs);
            }

            case 5: {
                TokenHolder this$0 = (TokenHolder) target;
                List answers = (List) argument;
                Boolean it = (Boolean) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(answers, "$answers");
                Intrinsics.checkNotNullParameter(it, "it");
                // The captured answer list is wrapped in SurveyAnswers as it stands, with no check
                // of its size or contents.
                return this$0.api.submitSurvey(new SurveyAnswers(answers));
            }

            case 4: {
                UserRepository this$0 = (UserRepository) target;
                ProductItem productItem = (ProductItem) argument;
                Boolean it = (Boolean) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(productItem, "$productItem");
                Intrinsics.checkNotNullParameter(it, "it");
                // The purchase request gets paymentConsumer as its onNext hook.
                Observable chain = this$0.api.purchaseProduct(productItem);
                ActionConsumer action = ActionConsumer.Companion.getPaymentConsumer();
                return chain.doOnNext(action);
            }

            case 3: {
                AuthRepository this$0 = (AuthRepository) target;
                AccountSection redirection = (AccountSection) argument;
                Boolean it = (Boolean) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(redirection, "$redirection");
                Intrinsics.checkNotNullParameter(it, "it");
                // The section is sent by its enum constant name, so renaming a constant changes
                // the value the server receives.
                return this$0.api.sendRedirection(redirection.name());
            }

            case 2: {
                AuthRepository this$0 = (AuthRepository) target;
                List contacts = (List) argument;
                Boolean it = (Boolean) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(contacts, "$contacts");
                Intrinsics.checkNotNullParameter(it, "it");

                ApiClient apiClient = this$0.api;
                // Pre-sized to the contact count; the payloads keep the order of the captured
                // list.
                ArrayList<app.model4.Contact> payloads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contacts, 10));
                for (Contact contact : (List<Contact>) contacts) {
                    ArrayList<app.model4.Contact.PhoneNumber> parsedNumberList = new ArrayList<>();
                    for (PhoneNumber pnb : contact.getNumberList()) {
                        // Each number's type is sent as its decimal string, so type 2 becomes "2",
                        // paired with the number as stored.
                        parsedNumberList.add(new app.model4.Contact.PhoneNumber(String.valueOf(pnb.getType()), pnb.getNumber()));
                    }

                    String company;
                    String role;
                    // A null company or role (the job title, kept in position) is sent as "", so
                    // the payload never carries null in those two fields.
                    payloads.add(new app.model4.Contact(
                            contact.getName(),
                            contact.getPhoneNumber(),
                            parsedNumberList,
                            (company = contact.getCompany()) == null ? "" : company,
                            (role = contact.getPosition()) == null ? "" : role
                    ));
                }
                // All contacts go in one upload request; an empty captured list still sends a
                // request, carrying an empty payload list.
                return apiClient.uploadContacts(new ContactList(payloads));
            }

            case 1: {
                Purchase purchase = (Purchase) target;
                AuthRepository this$0 = (AuthRepository) argument;
                Boolean it = (Boolean) p0;
                Intrinsics.checkNotNullParameter(purchase, "$purchase");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");

                // Plans whose productType is "inapp" are verified as one-time purchases. Every
                // other plan goes to subscription verification. Both paths send the purchase's
                // originalJson.
                ProductPlan.ProductPlanLookup lookup = ProductPlan.ProductPlanLookup;
                String sku = purchase.getSku();
                // findBySku is given this sku, and the productType of the plan it returns alone
                // picks which verification endpoint is called.
                Intrinsics.checkNotNullExpressionValue(sku, "purchase.sku");

                // inapp인 경우
                if (Intrinsics.areEqual(lookup.findBySku(sku).productType, "inapp")) {
                    ApiClient apiClient = this$0.api;
                    String purchaseData = purchase.getOriginalJson();
                    Intrinsics.checkNotNullExpressionValue(purchaseData, "purchase.originalJson");

                    return apiClient.verifyInAppPurchase(purchaseData);
                }

                ApiClient apiClient = this$0.api;
                String purchaseData = purchase.getOriginalJson();
                Intrinsics.checkNotNullExpressionValue(purchaseData, "purchase.originalJson");

                return apiClient.verifySubscription(purchaseData);
            }

            // Serves the kind 11 instance built from a call detail view model and a call. The
            // incoming string and the call's id are handed to a CallTextFunction that runs inside
            // flatMap after ensureToken emits.
            default: {
                CallDetailViewModel this$0 = (CallDetailViewModel) target;
                Call2 this_run = (Call2) argument;
                String it = (String) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                Intrinsics.checkNotNullParameter(it, "it");
                CallRepository callRepository = this$0.getRepositoryCall();
                String callId = this_run.getId();
                // Throws NullPointerException here if the view model returned no repository,
                // before the token step is reached.
                Objects.requireNonNull(callRepository);
                Intrinsics.checkNotNullParameter(callId, "callId");
                // Nothing in CallTextFunction runs until ensureToken emits, and an error from the
                // token step ends the chain before it.
                return callRepository.repositoryToken.ensureToken().flatMap(new CallTextFunction(callRepository, callId, it, 3));
            }
        }
    }

    /**
     * p0 is the observed LiveData's new value. Each case treats it as the type its observer
     * watches; the default body serves kind 27.
     */
    @Override
    public void onChanged(Object p0) {
        switch (kind) {
            case 0:
                // Hands the edit-text model, the LiveData captured at construction and the new
                // text to the static EditTextModel.updateValue.
                EditTextModel.updateValue((EditTextModel) target, (MutableLiveData) argument, (String) p0);
                return;

            case 9: {
                CallBinding this_onBind = (CallBinding) target;
                CallFunctionFragment this$0 = (CallFunctionFragment) argument;
                Boolean it = (Boolean) p0;
                int i = CallFunctionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this_onBind, "$this_onBind");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The mute button view blinks while the value is true and stops when it is false.
                // A null value fails the expression check below before any view changes.
                ImageView imgRecording = this_onBind.muteButton;
                Intrinsics.checkNotNullExpressionValue(imgRecording, "imgRecording");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ViewExtensions.setBlinking(imgRecording, it);
                // postValue hands the status over to the main thread, so this body may run off it;
                // if several values are posted before delivery, observers see only the last one.
                this$0.getViewModel().callStatus.postValue(it.booleanValue() ? MyApplication.Companion.getString(R.string.calling1) : MyApplication.Companion.getString(R.string.calling4_aos));
                return;
            }

            case 10: {
                CallDetailTextEditActivity this$0 = (CallDetailTextEditActivity) target;
                Call2.TranscriptionSegment this_run = (Call2.TranscriptionSegment) argument;
                String it = (String) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                // Save is enabled only while the edited text differs from the segment's original
                // transcript, so restoring the original text disables it again.
                this$0.getLiveSaveEnable().postValue(!Intrinsics.areEqual(it, this_run.getTranscript()));
                // The count label is recomputed on every edit: the formatter's rendering of the
                // character count followed by " / 2,000".
                this$0.getLiveTextLengthString().postValue(Intrinsics.stringPlus(DurationFormatter.INSTANCE.formatNumberWithCommas(it.length()), " / 2,000"));
                return;
            }

            case 12: {
                TextView this_apply = (TextView) target;
                AddContactActivity this$0 = (AddContactActivity) argument;
                String it = (String) p0;
                int i = AddContactActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The view is enabled when the typed text is non-empty. Otherwise it is enabled
                // only if the view model's number list has at least one entry whose number is
                // neither null nor empty.
                boolean enabled = false;
                if (it.length() > 0) {
                    enabled = true;
                } else {
                    ArrayList<PhoneNumber> value = (ArrayList<PhoneNumber>) this$0.getViewModel().numberList.getValue();
                    Collection validPhoneNumber;
                    // A null number list leaves validPhoneNumber null, which keeps the view
                    // disabled. For example, empty text with numbers null, "" and "5" keeps only
                    // "5", so the view is enabled.
                    if (value == null) {
                        validPhoneNumber = null;
                    } else {
                        ArrayList filtered = new ArrayList();
                        for (PhoneNumber phone : value) {
                            String number = phone.getNumber();
                            if (!(number == null || number.length() == 0)) {
                                filtered.add(phone);
                            }
                        }
                        validPhoneNumber = filtered;
                    }
                    if (validPhoneNumber != null && !validPhoneNumber.isEmpty()) {
                        enabled = true;
                    }
                }
                this_apply.setEnabled(enabled);
                return;
            }

            case 17: {
                SearchFunctionBinding this_onBind = (SearchFunctionBinding) target;
                Tab2SearchFunctionActivity this$0 = (Tab2SearchFunctionActivity) argument;
                List it = (List) p0;
                int i = Tab2SearchFunctionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_onBind, "$this_onBind");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (it.isEmpty()) { // 데이터가 없을때
                    // An empty result list disables the empty-state text and shows it in the gray
                    // resource color.
                    this_onBind.emptyText.setEnabled(false);
                    this_onBind.emptyText.setTextColor(this$0.getColor(R.color.grayscale_2_sg_2_300_30));

                } else { // 데이터가 있을때
                    this_onBind.emptyText.setEnabled(true);
                    TextView emptyText = this_onBind.emptyText;
                    ContactActionType contactActionType = this$0.searchType;
                    // searchType must already be set when a non-empty list arrives, or
                    // checkNotNull throws before the color is applied.
                    Intrinsics.checkNotNull(contactActionType);
                    emptyText.setTextColor(contactActionType.titleColor);
                }
                return;
            }

            case 19: {
                Tab4FragmentBinding3 this_onBind = (Tab4FragmentBinding3) target;
                UsagePlanFragment this$0 = (UsagePlanFragment) argument;
                UserRaw it = (UserRaw) p0;
                Intrinsics.checkNotNullParameter(this_onBind, "$this_onBind");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // All strings in this body are resolved from the application instance rather than
                // from the fragment.
                Application instance = MyApplication.Companion.getInstance();

                // 타이틀
                this_onBind.labelText.setText(Html.fromHtml(instance.getString(R.string.usagePlan1, it.getUser().getPaidPlan().getName())));

                // 하단 안내문구
                this_onBind.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, it.getUser().getPlan().getUnlimited() ? R.drawable.ico_unlimit : 0, 0);

                if (it.getUser().getPlan().getUnlimited()) { // 무제한 플랜인 경우
                    // Unlimited plans show only the storage total in the value text; limited plans
                    // below also show the paid outbound minutes.
                    this_onBind.valueText.setText(instance.getString(R.string.usagePlan2, DurationFormatter.INSTANCE.formatMinutes(it.getUser().getStorage().getStorage())));
                    // With a Japanese default locale the detail text is the usagePlan3 string
                    // alone; other locales append a space and the unlimited string.
                    this_onBind.detailText.setText(Intrinsics.areEqual(Locale.getDefault().getLanguage(), Locale.JAPANESE.getLanguage()) ? String.valueOf(instance.getString(R.string.usagePlan3)) : (instance.getString(R.string.usagePlan3) + " " + instance.getString(R.string.unlimited)));
                    this_onBind.footerText.setText(instance.getString(R.string.usagePlan4));
                    // Unlimited plans always put the plan guideline at fraction 1.0, the far end,
                    // whatever usage has been recorded.
                    this_onBind.centerGuideline.setGuidelinePercent(1.0f);

                } else { // 무제한 플랜이 아닌 경우
                    this_onBind.valueText.setText(instance.getString(R.string.usagePlan5, DurationFormatter.INSTANCE.formatMinutes(it.getUser().getPaidPlan().getOutbound()), DurationFormatter.INSTANCE.formatMinutes(it.getUser().getStorage().getStorage())));
                    this_onBind.detailText.setText(instance.getString(R.string.usagePlan3) + " " + DurationFormatter.INSTANCE.formatMinutes(it.getUser().getPaidPlan().getOutbound()) + instance.getString(R.string.min));
                    this_onBind.footerText.setText(instance.getString(R.string.usagePlan6, DurationFormatter.INSTANCE.formatMinutes(it.getUser().getPlan().getRemainedOutbound())));
                    // The plan guideline fraction comes from usageFraction given remaining and
                    // then total plan outbound, each converted from seconds with secondsToMinutes.
                    this_onBind.centerGuideline.setGuidelinePercent(this$0.usageFraction(DurationFormatter.INSTANCE.secondsToMinutes(it.getUser().getPlan().getRemainedOutbound()), DurationFormatter.INSTANCE.secondsToMinutes(it.getUser().getPlan().getOutbound())));
                }

                // The charge row is filled for both plan types, with its own guideline from
                // remaining and total charge outbound converted to minutes.
                this_onBind.titleText.setText(instance.getString(R.string.usagePlan7) + " " + DurationFormatter.INSTANCE.formatMinutes(it.getUser().getCharge().getOutbound()) + instance.getString(R.string.min));
                this_onBind.subtitleText.setText(instance.getString(R.string.usagePlan6, DurationFormatter.INSTANCE.formatMinutes(it.getUser().getCharge().getRemainedOutbound())));
                this_onBind.leftGuideline.setGuidelinePercent(this$0.usageFraction(DurationFormatter.INSTANCE.secondsToMinutes(it.getUser().getCharge().getRemainedOutbound()), DurationFormatter.INSTANCE.secondsToMinutes(it.getUser().getCharge().getOutbound())));


                // The storage row is filled the same way for both plan types, from remaining and
                // total storage.
                this_onBind.captionText.setText(instance.getString(R.string.usagePlan8) + " " + DurationFormatter.INSTANCE.formatMinutes(it.getUser().getStorage().getStorage()) + instance.getString(R.string.min));
                this_onBind.hintText.setText(instance.getString(R.string.usagePlan6, DurationFormatter.INSTANCE.formatMinutes(it.getUser().getStorage().getRemainedStorage())));
                this_onBind.rightGuideline.setGuidelinePercent(this$0.usageFraction(DurationFormatter.INSTANCE.secondsToMinutes(it.getUser().getStorage().getRemainedStorage()), DurationFormatter.INSTANCE.secondsToMinutes(it.getUser().getStorage().getStorage())));
                return;
            }

            case 23: {
                PlanManageTabBinding this_onBind = (PlanManageTabBinding) target;
                PlanManageActivity this$0 = (PlanManageActivity) argument;
                Boolean it = (Boolean) p0;
                int i = PlanManageActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_onBind, "$this_onBind");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewPager2 vp = this_onBind.viewPager;
                Intrinsics.checkNotNullExpressionValue(vp, "vp");
                // The Boolean is ignored. Each change re-applies the tab list to the pager.
                ((BindingAdapter) vp.getAdapter()).setItems(this$0.getTAB_LIST());
                return;
            }

            case 24: {
                UnsubscribeReasonActivity this$0 = (UnsubscribeReasonActivity) target;
                UnsubscribeReasonActivity.ReasonItem it = (UnsubscribeReasonActivity.ReasonItem) argument;
                String editText = (String) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                // Only the item that is currently selected reacts, compared with null-safe equals,
                // so text typed into another reason's field leaves the error flag as it is.
                if (Intrinsics.areEqual(this$0.selectedReason, it)) {
                    MutableLiveData<Boolean> errorText = this$0.errorText;
                    Intrinsics.checkNotNullExpressionValue(editText, "editText");
                    // Posts true for any non-empty text and false once the field is cleared.
                    errorText.postValue(editText.length() > 0);
                }
                return;
            }

            case 25: {
                DeleteAccountActivity this$0 = (DeleteAccountActivity) target;
                DeleteAccountActivity.DeleteReason it = (DeleteAccountActivity.DeleteReason) argument;
                String editText = (String) p0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                // Same selection rule as the unsubscribe screen: edits to a reason that is not
                // selected are ignored.
                if (Intrinsics.areEqual(this$0.selectedReason, it)) {
                    MutableLiveData<Boolean> isSubmitEnabled = this$0.isSubmitEnabled;
                    Intrinsics.checkNotNullExpressionValue(editText, "editText");
                    // Submit becomes possible once the selected reason's text is non-empty, and is
                    // disabled again when the text is cleared.
                    isSubmitEnabled.postValue(editText.length() > 0);
                }
                return;
            }

            // Serves kind 27, the area-code search, where p0 is the typed keyword.
            default: {
                RecyclerItemBinding this_onBind = (RecyclerItemBinding) target;
                AreaCodeFragment this$0 = (AreaCodeFragment) argument;
                String keyword = (String) p0;
                int i = AreaCodeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this_onBind, "$this_onBind");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(keyword, "keyword");
                // An empty keyword first shows the full country list. The filter below still runs,
                // and because every string contains the empty string, it sets the same full list
                // again.
                if (keyword.length() == 0) {
                    RecyclerView rv = this_onBind.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(rv, "rv");
                    ListBindingAdapter.setItems(rv, this$0.countryList);
                }

                RecyclerView rv = this_onBind.recyclerView;
                Intrinsics.checkNotNullExpressionValue(rv, "rv");
                ArrayList arrayList = new ArrayList();
                for (Object item : this$0.countryList) {
                    Area country = (Area) item;
                    // An item matches when the keyword appears, ignoring case, in either its
                    // number or its name after AppTextUtils.stripSpaces; the keyword itself is not
                    // passed through stripSpaces.
                    if (StringsKt.contains(AppTextUtils.stripSpaces(country.getNumber()), keyword, true)
                            || StringsKt.contains(AppTextUtils.stripSpaces(country.getName()), keyword, true)) {
                        arrayList.add(item);
                    }
                }
                // The filtered items keep countryList order; no match gives an empty list.
                ListBindingAdapter.setItems(rv, arrayList);
                return;
            }
        }
    }

    /**
     * Kind 20: pull-to-refresh on the product list reconnects to Play and reloads the products;
     * the indicator stops once the setup has finished.
     */
    @Override
    public void onRefresh() {
        // Kind 13: pull-to-refresh on a recent-tab page reloads every list, then stops the spinner.
        if (kind == 13) {
            // Target is the fragment and argument the list binding, as the kind 13 constructor
            // stores them.
            RecentFragment fragment = (RecentFragment) target;
            SwipeRefreshListBinding binding = (SwipeRefreshListBinding) argument;
            // Observing on the main thread lets doFinally stop the spinner there. doFinally runs
            // after success, error or disposal, and the subscription is handed to
            // DisposableExtensions.addTo with the fragment.
            DisposableExtensions.addTo(fragment.getTab1ViewModel().getRepository().loadAllCalls()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> binding.refreshLayout.setRefreshing(false))
                    .subscribe(), fragment);
            return;
        }
        // Kind 16: pull-to-refresh on the contacts tab reloads the address book, then stops the spinner.
        if (kind == 16) {
            ContactsFragment fragment = (ContactsFragment) target;
            // The tab binding is wrapped in a StopRefreshAction and passed to requestContacts
            // together with false and the fragment's activity.
            fragment.getTabViewModel().contactsRepository.requestContacts(false, fragment.getActivity(), new StopRefreshAction((Tab2FragmentBinding) argument));
            return;
        }
        // Every kind other than 13 and 16 reaches this branch, which treats target as the billing
        // activity and argument as its binding.
        InAppBillingActivity activity = (InAppBillingActivity) target;
        // reEnterActivity receives a RefreshStopAction that wraps the captured binding.
        activity.getViewModel().reEnterActivity(new RefreshStopAction((InAppBillingBinding2) argument));
    }

    /**
     * Rx completion actions: kind 14 is the page-loading reset, and every other kind runs the
     * default body, which expects the search view model and a keyword.
     */
    @Override
    public void run() {
        switch (kind) {
            // Clears the page's loading flag once its load ends.
            case 14: {
                Tab1ViewModel this$0 = (Tab1ViewModel) target;
                RecentFragment.ListFilter page = (RecentFragment.ListFilter) argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                // Only the captured page is passed to setPageLoading, with false.
                this$0.setPageLoading(page, false);
                return;
            }

            default: {
                // Kind 15 stores the keyword as the current query and then clears the loading
                // flags. The order means the query is set before observers see loading turn false.
                RecentSearchViewModel this$0 = (RecentSearchViewModel) target;
                String keyword = (String) argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(keyword, "$keyword");
                this$0.setQuery(keyword);
                this$0.showLoading(false);
                return;
            }
        }
    }

    /**
     * Used by the kind 8 instance. It launches the review flow only when the request task
     * succeeded and returned a ReviewInfo; a failed task or a null result ends without any action.
     * The task that launchReviewFlow returns is not observed.
     */
    @Override
    public void onComplete(Task task) {
        ReviewViewModel this$0 = (ReviewViewModel) target;
        Activity activity = (Activity) argument;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            if (reviewInfo != null) {
                this$0.reviewManager.launchReviewFlow(activity, reviewInfo);
            }
        }
    }

    /**
     * Kind 22 body, created by subscribe. On a response code other than 0, or a null
     * list, it returns without emitting, so subscribers receive neither a value nor completion
     * from this path.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // Target is the emitter and argument the view model, the reverse of the kind 21 layout, as
        // set by the constructor that subscribe calls.
        SingleEmitter emitter = (SingleEmitter) target;
        InAppBillingViewModel this$0 = (InAppBillingViewModel) argument;
        Intrinsics.checkNotNullParameter(emitter, "$emit");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is the billing library's OK code; any other code returns before
        // emitting.
        if (responseCode != 0) {
            Intrinsics.stringPlus("(인앱) 상품 정보를 가지고 오던 중 오류가 발생했습니다. 오류코드: ", responseCode);
            Intrinsics.checkNotNullParameter("hhh", "tag");
            return;
        }
        if (list == null) {
            Intrinsics.checkNotNullParameter("hhh", "tag");
            return;
        }
        List<SkuDetails> list2 = list;
        // One PurchaseItem is built for each returned SkuDetails, in the order the billing client
        // listed them.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (SkuDetails skuDetails : list2) {
            skuDetails.getSku();
            skuDetails.getTitle();
            skuDetails.getPrice();
            Intrinsics.checkNotNullParameter("hhh", "tag");

            ProductPlan.ProductPlanLookup lookup = ProductPlan.ProductPlanLookup;
            String sku = skuDetails.getSku();
            Intrinsics.checkNotNullExpressionValue(sku, "it.sku");
            // The plan is found by the returned sku, and the price string is kept exactly as the
            // billing client reports it.
            ProductPlan findBySku = lookup.findBySku(sku);
            String price = skuDetails.getPrice();
            Intrinsics.checkNotNullExpressionValue(price, "it.price");
            String sku2 = skuDetails.getSku();
            Intrinsics.checkNotNullExpressionValue(sku2, "it.sku");
            Purchase purchase = this$0.purchase;
            // The button style depends on the sku and on whether a current purchase exists with
            // isAutoRenewing() true. With no purchase it is always false.
            SubscriptionButtonStyle subscriptionState = this$0.getSubscriptionState(sku2, purchase != null && purchase.isAutoRenewing());
            // A new Calendar is made for each item, set to the held purchase's time in
            // milliseconds, or to epoch 0 when no purchase is held. Every item gets the same
            // purchase time.
            Calendar instance = Calendar.getInstance();
            Purchase purchase2 = this$0.purchase;
            instance.setTimeInMillis(purchase2 == null ? 0L : purchase2.getPurchaseTime());
            arrayList.add(new PurchaseItem(findBySku, price, skuDetails, subscriptionState, instance));
        }
        // Emits once with the whole list; an empty details list emits an empty list, which still
        // counts as success.
        emitter.onSuccess(arrayList);
        Intrinsics.stringPlus("(인앱) 응답 받은 데이터 숫자: ", this$0.productList.size());
        Intrinsics.checkNotNullParameter("hhh", "tag");
    }

    /**
     * Kind 8, handled by onComplete, which ignores kind.
     */
    public CallbackDispatcher(ReviewViewModel reviewViewModel, Activity activity) {
        kind = 8;
        target = reviewViewModel;
        argument = activity;
    }

    /**
     * Kind 10, the transcript edit observer in onChanged.
     */
    public CallbackDispatcher(CallDetailTextEditActivity callDetailTextEditActivity, Call2.TranscriptionSegment transcriptionSegment) {
        kind = 10;
        target = callDetailTextEditActivity;
        argument = transcriptionSegment;
    }

    /**
     * Kind 11, which apply handles in its default body.
     */
    public CallbackDispatcher(CallDetailViewModel callDetailViewModel, Call2 call) {
        kind = 11;
        target = callDetailViewModel;
        argument = call;
    }

    /**
     * Kind 14, the page-loading reset in run.
     */
    public CallbackDispatcher(Tab1ViewModel tab1ViewModel, RecentFragment.ListFilter listFilter) {
        kind = 14;
        target = tab1ViewModel;
        argument = listFilter;
    }

    /**
     * Kind 13, the recent-tab refresh in onRefresh.
     */
    public CallbackDispatcher(RecentFragment recentFragment, SwipeRefreshListBinding swipeRefreshListBinding) {
        kind = 13;
        target = recentFragment;
        argument = swipeRefreshListBinding;
    }

    /**
     * Kind 15, which run handles in its default body; the string is the search keyword.
     */
    public CallbackDispatcher(RecentSearchViewModel recentSearchViewModel, String str) {
        kind = 15;
        target = recentSearchViewModel;
        argument = str;
    }

    /**
     * Kind 20, which reaches the final billing branch of onRefresh.
     */
    public CallbackDispatcher(InAppBillingActivity inAppBillingActivity, InAppBillingBinding2 inAppBillingBinding) {
        kind = 20;
        target = inAppBillingActivity;
        argument = inAppBillingBinding;
    }

    /**
     * Kind 21, used by subscribe; the string is the product type that selects the plans to query.
     */
    public CallbackDispatcher(InAppBillingViewModel inAppBillingViewModel, String str) {
        kind = 21;
        target = inAppBillingViewModel;
        argument = str;
    }

    /**
     * Kind 24, the unsubscribe reason text observer in onChanged.
     */
    public CallbackDispatcher(UnsubscribeReasonActivity unsubscribeReasonActivity, UnsubscribeReasonActivity.ReasonItem reasonItem) {
        kind = 24;
        target = unsubscribeReasonActivity;
        argument = reasonItem;
    }

    /**
     * Kind 25, the delete account reason text observer in onChanged.
     */
    public CallbackDispatcher(DeleteAccountActivity deleteAccountActivity, DeleteAccountActivity.DeleteReason deleteReason) {
        kind = 25;
        target = deleteAccountActivity;
        argument = deleteReason;
    }

    public CallbackDispatcher(NoteAddActivity noteAddActivity, NoteAddBinding noteAddBinding) {
        kind = 26;
        target = noteAddActivity;
        argument = noteAddBinding;
    }

    /**
     * Kind 12, the observer that enables the view from the typed name and the number list.
     */
    public CallbackDispatcher(TextView textView, AddContactActivity addContactActivity) {
        kind = 12;
        target = textView;
        argument = addContactActivity;
    }

    /**
     * Kind 17, the search result observer that styles the empty-state text.
     */
    public CallbackDispatcher(SearchFunctionBinding searchFunctionBinding, Tab2SearchFunctionActivity tab2SearchFunctionActivity) {
        kind = 17;
        target = searchFunctionBinding;
        argument = tab2SearchFunctionActivity;
    }

    public CallbackDispatcher(Tab4FragmentBinding tab4FragmentBinding, Tab4Fragment tab4Fragment) {
        kind = 18;
        target = tab4FragmentBinding;
        argument = tab4Fragment;
    }

    /**
     * Kind 19, the usage plan observer that fills the text and guidelines from a UserRaw.
     */
    public CallbackDispatcher(Tab4FragmentBinding3 tab4FragmentBinding3, UsagePlanFragment usagePlanFragment) {
        kind = 19;
        target = tab4FragmentBinding3;
        argument = usagePlanFragment;
    }

    /**
     * Kind 9, the observer that drives blinking and the call status text.
     */
    public CallbackDispatcher(CallBinding callBinding, CallFunctionFragment callFunctionFragment) {
        kind = 9;
        target = callBinding;
        argument = callFunctionFragment;
    }

    /**
     * Kind 27, which onChanged handles in its default body.
     */
    public CallbackDispatcher(RecyclerItemBinding recyclerItemBinding, AreaCodeFragment areaCodeFragment) {
        kind = 27;
        target = recyclerItemBinding;
        argument = areaCodeFragment;
    }

    /**
     * Kind 23, the observer that reloads the pager's tab list.
     */
    public CallbackDispatcher(PlanManageTabBinding planManageTabBinding, PlanManageActivity planManageActivity) {
        kind = 23;
        target = planManageTabBinding;
        argument = planManageActivity;
    }

    /**
     * Kind 1. Here the purchase is the target and the repository the argument, the reverse of the
     * other repository kinds.
     */
    public CallbackDispatcher(Purchase purchase, AuthRepository authRepository) {
        kind = 1;
        target = purchase;
        argument = authRepository;
    }

    /**
     * Kind 0, the observer that forwards text to EditTextModel.updateValue.
     */
    public CallbackDispatcher(EditTextModel editTextModel, MutableLiveData liveData) {
        kind = 0;
        target = editTextModel;
        argument = liveData;
    }

    /**
     * Kind 4, the purchase request chain.
     */
    public CallbackDispatcher(UserRepository userRepository, ProductItem productItem) {
        kind = 4;
        target = userRepository;
        argument = productItem;
    }

    /**
     * Kind 5; the list holds the survey answers.
     */
    public CallbackDispatcher(TokenHolder tokenHolder, List list) {
        kind = 5;
        target = tokenHolder;
        argument = list;
    }

    /**
     * Kind 6, the user config update.
     */
    public CallbackDispatcher(UserConfigRepository userConfigRepository, UserConfigs userConfigs) {
        kind = 6;
        target = userConfigRepository;
        argument = userConfigs;
    }

    /**
     * Kind 3. The (AuthRepository, AccountSection) and (AuthRepository, List) overloads are chosen
     * by the static type of the second argument at compile time.
     */
    public CallbackDispatcher(AuthRepository authRepository, AccountSection accountSection) {
        kind = 3;
        target = authRepository;
        argument = accountSection;
    }

    /**
     * Kind 2; the list holds the contacts to upload.
     */
    public CallbackDispatcher(AuthRepository authRepository, List list) {
        kind = 2;
        target = authRepository;
        argument = list;
    }

    /**
     * Kind 7; the list holds the contacts whose companies are filled in from the address book.
     */
    public CallbackDispatcher(ContactManager contactManager, List list) {
        kind = 7;
        target = contactManager;
        argument = list;
    }

    /**
     * Built by subscribe so that the billing response can reach the caller's emitter.
     */
    public CallbackDispatcher(SingleEmitter emitter, InAppBillingViewModel inAppBillingViewModel) {
        // Target holds the emitter and argument the view model, which onSkuDetailsResponse casts
        // back in that order.
        kind = 22;
        target = emitter;
        argument = inAppBillingViewModel;
    }

    /**
     * Kind 16, the contacts tab refresh in onRefresh.
     */
    public CallbackDispatcher(ContactsFragment contactsFragment, Tab2FragmentBinding tab2FragmentBinding) {
        kind = 16;
        target = contactsFragment;
        argument = tab2FragmentBinding;
    }
}

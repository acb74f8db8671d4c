package app.data;

import ai.prirolix.switch_android.ui.home.tab1.CallsTab.ListFilter;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel;
import ai.prirolix.switch_android.ui.login.LoginViewModel;

import android.app.Dialog;
import android.content.Context;

import app.api.ApiClient;
import app.callactions.CallDetailConsumer;
import app.callbacks.RxActionConsumer;
import app.handlers.ResponseHandler;
import app.login.listeners.LoginAuthListener;
import app.model4.Call2;
import app.tasks.ResponseListener;
import app.textutil.ErrorHandlers;
import app.util3.Function1;
import r4.Intrinsics;
import ui.DialogHolder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

/**
 * Holds three captured values for several callback interfaces. Which method fits depends on the
 * constructor: types 0 and 1 use apply, 2 uses onPurchasesUpdated, 3 uses onComplete, 4 uses
 * execute and 5 uses invoke. Any other method casts the fields to classes they do not hold.
 */
public final class MultiCallback implements r7.Function, PurchasesUpdatedListener, OnCompleteListener, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiCallback(GoogleSignInAccount googleSignInAccount, LoginViewModel loginViewModel, Function1 function1) {
        this.type = 3;
        this.first = googleSignInAccount;
        this.second = loginViewModel;
        this.third = function1;
    }

    /**
     * Runs after the Google sign-in task. On success with a non-empty account id, it asks the
     * current Firebase user for an ID token, and LoginAuthListener and ResponseListener answer
     * $response.
     */
    @Override
    public void onComplete(Task task) {
        GoogleSignInAccount $googleSignInAccount = (GoogleSignInAccount) this.first;
        LoginViewModel this$0 = (LoginViewModel) this.second;
        Function1 $response = (Function1) this.third;
        Intrinsics.g($googleSignInAccount, "$googleSignInAccount");
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g($response, "$response");
        Intrinsics.g(task, "task");
        if (task.isSuccessful()) {
            String id = $googleSignInAccount.getId();
            if (!(id == null || id.length() == 0)) {
                FirebaseUser firebaseUser = this$0.firebaseAuth.getCurrentUser();
                Task idToken;
                Task withCompleteListener;
                Task withFailureListener;
                // getIdToken(true) forces a refresh instead of returning a cached token.
                if (firebaseUser != null && (idToken = firebaseUser.getIdToken(true)) != null
                        && (withCompleteListener = idToken.addOnCompleteListener(new LoginAuthListener(this$0, $response, 2))) != null) {
                    withFailureListener = withCompleteListener.addOnFailureListener(new ResponseListener($response, 5));
                } else {
                    withFailureListener = null;
                }
                // With no current Firebase user, no token request was started, so $response is
                // answered here with null.
                if (withFailureListener == null) {
                    $response.invoke(null);
                }
                return;
            }
        }
        // A failed task, or a null or empty account id, also answers null.
        $response.invoke(null);
    }

    /**
     * Handles Play Billing purchase updates. Only a zero response code with a non-null purchase
     * list does any real work.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Context $ctx = (Context) this.first;
        InAppBillingViewModel this$0 = (InAppBillingViewModel) this.second;
        Function1 $response = (Function1) this.third;
        Intrinsics.g($ctx, "$ctx");
        Intrinsics.g(this$0, "this$0");
        Intrinsics.g($response, "$response");
        Intrinsics.g(billingResult, "billingResult");
        int responseCode = billingResult.a;
        // Codes 1 and 7 only touch the tag string. Any other non-zero code returns at once.
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode == 7) {
                    Intrinsics.v("\uacb0\uc81c\uac00 \ucde8\uc18c \ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc885\ub8cc\ucf54\ub4dc: ", responseCode);
                    String str = "hhh";
                    Intrinsics.g(str, "tag");
                    return;
                }
                return;
            }
            String str2 = "hhh";
            Intrinsics.g(str2, "tag");
        } else if (list != null) {
            Dialog shownDialog = DialogHolder.dialog;
            // Runs only when DialogHolder.dialog is null or not showing. A held but hidden dialog
            // is still dismissed before CallDetailConsumer is posted.
            if (!(shownDialog != null && shownDialog.isShowing())) {
                Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    m7.Observable.m(dialog).o(n7.AndroidSchedulers.a()).r(RxActionConsumer.dismissHandler, ErrorHandlers.defaultErrorConsumer, t7.Functions.c, t7.Functions.d_4);
                }
                m7.Observable.m(1).o(n7.AndroidSchedulers.a()).q(new CallDetailConsumer($ctx, false));
            }
            String str3 = "hhh";
            Intrinsics.g(str3, "tag");
            Intrinsics.v("purchases: ", list);
            String str4 = "hhh";
            Intrinsics.g(str4, "tag");
            // Each purchase updates subscription state and sets purchasePending before
            // verification starts, so the flag is set even if verification later fails.
            // ActionConsumer gets the result and ResponseHandler(11) gets the error.
            for (Purchase purchase : list) {
                Intrinsics.f(purchase, "it");
                this$0.updateSubscriptionStates(purchase);
                this$0.purchasePending = true;
                this$0.authRepository.verifyPurchase(purchase).r(new ActionConsumer(this$0, purchase, $response), new ResponseHandler($response, 11), t7.Functions.c, t7.Functions.d_4);
            }
        }
    }

    public MultiCallback(Context context, InAppBillingViewModel loginViewModel, Function1 function1) {
        this.type = 2;
        this.first = context;
        this.second = loginViewModel;
        this.third = function1;
    }

    /**
     * Type 0 verifies the birth date with the captured code. Every other type is treated as the
     * list-page case.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                AuthRepository this$0 = (AuthRepository) this.first;
                String $verificationCode = (String) this.second;
                String $birth = (String) this.third;
                Boolean it = (Boolean) obj;
                Intrinsics.g(this$0, "this$0");
                Intrinsics.g($verificationCode, "$verificationCode");
                Intrinsics.g($birth, "$birth");
                Intrinsics.g(it, "it");
                return this$0.api.verifyBirth($verificationCode, $birth);
            default:
                ListFilter $page = (ListFilter) this.first;
                SubscriptionService this$02 = (SubscriptionService) this.second;
                List $items = (List) this.third;
                Boolean it2 = (Boolean) obj;
                Intrinsics.g($page, "$page");
                Intrinsics.g(this$02, "this$0");
                Intrinsics.g($items, "$items");
                Intrinsics.g(it2, "it");
                int ordinal = $page.ordinal();
                m7.Observable observable;
                // Each page sets a different filter flag; the bit mask marks the defaulted arguments.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Ordinals past 2 end in an exception instead of a request.
                            throw new l2.c_2(2);
                        }
                        // Mask 57 = 0b111001: bits 0, 3, 4 and 5 are defaulted, so only the second
                        // filter (TRUE) and createdAt are passed.
                        observable = ApiClient.DefaultImpls.getCalls$default(this$02.api, null, Boolean.TRUE,
                                ((Call2) n8.k_2.H($items)).getCreatedAt(), null, false, 0, 57, null);
                    } else {
                        // Mask 58 = 0b111010: bits 1, 3, 4 and 5 are defaulted, so only the first
                        // filter (TRUE) and createdAt are passed.
                        observable = ApiClient.DefaultImpls.getCalls$default(this$02.api, Boolean.TRUE, null,
                                ((Call2) n8.k_2.H($items)).getCreatedAt(), null, false, 0, 58, null);
                    }
                } else {
                    // Mask 59 = 0b111011: both filters and the last three arguments are defaulted.
                    // Bit 2 (value 4) is clear in all three masks, so createdAt is always passed.
                    observable = ApiClient.DefaultImpls.getCalls$default(this$02.api, null, null,
                            ((Call2) n8.k_2.H($items)).getCreatedAt(), null, false, 0, 59, null);
                }
                return observable;
        }
    }

    @Override
    public Object execute() {
        // Only valid for type 4. Forwards the captured scheduler, context and event to
        // DefaultScheduler.b.
        return DefaultScheduler.b((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override
    public void invoke(Object obj) {
        // Only valid for type 5. The listener arrives as the argument; the other three values were
        // captured at construction.
        AnalyticsCollector.i((AnalyticsListener.EventTime) this.first, (TrackGroupArray) this.second, (TrackSelectionArray) this.third, (AnalyticsListener) obj);
    }

    public MultiCallback(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        this.type = 5;
        this.first = eventTime;
        this.second = trackGroupArray;
        this.third = trackSelectionArray;
    }

    public MultiCallback(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.type = 4;
        this.first = defaultScheduler;
        this.second = transportContext;
        this.third = eventInternal;
    }

    public MultiCallback(ListFilter listFilter, SubscriptionService subscriptionService, List list) {
        this.type = 1;
        this.first = listFilter;
        this.second = subscriptionService;
        this.third = list;
    }

    public MultiCallback(AuthRepository authRepository, String str, String str2) {
        this.type = 0;
        this.first = authRepository;
        this.second = str;
        this.third = str2;
    }
}

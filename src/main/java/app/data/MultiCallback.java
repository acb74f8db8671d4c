/*
 * Groups four unrelated callbacks in one class that keeps three untyped captured values and a type
 * tag set by the constructor that ran. Type 0 turns a Boolean trigger into a birth-date
 * verification request. Type 1 loads the page of calls that follows the last one already held.
 * Type 2 handles Play Billing purchase updates: it closes the shared dialog, subscribes a
 * CallDetailConsumer on the main thread and verifies each purchase. Type 3 follows a Firebase
 * sign-in by requesting a fresh ID token. Results go back through the captured Function1 where one
 * is stored.
 */
package app.data;

import app.textutil.ActionConsumer;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment.ListFilter;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel;
import ai.prirolix.switch_android.ui.login.LoginViewModel;

import android.app.Dialog;
import android.content.Context;

import app.api.ApiClient;
import app.callactions.CallDetailConsumer;
import app.callbacks.RxActionConsumer;
import app.login.listeners.LoginAuthListener;
import app.model4.Call2;
import app.login.listeners.AuthFailureListener;
import kotlin.jvm.functions.Function1;
import ui.DialogHolder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

/**
 * Holds three captured values for several callback interfaces. Which method fits depends on the
 * constructor: types 0 and 1 use apply, 2 uses onPurchasesUpdated and 3 uses onComplete. Any
 * other method casts the fields to classes they do not hold.
 */
public final class MultiCallback implements Function, PurchasesUpdatedListener, OnCompleteListener<AuthResult> {
    /**
     * Set only by the constructors, to 0 to 3; apply switches on it, but the two listener methods
     * never read it.
     */
    public final int type;
    /**
     * The meaning of first, second and third changes with type: for example, first is an
     * AuthRepository for type 0 and a Context for type 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Sign-in variant: the account, the view model whose firebaseAuth supplies the current user,
     * and the callback that receives null on each failure path below.
     */
    public MultiCallback(GoogleSignInAccount googleSignInAccount, LoginViewModel loginViewModel, Function1 function1) {
        this.type = 3;
        this.first = googleSignInAccount;
        this.second = loginViewModel;
        this.third = function1;
    }

    /**
     * Runs after the Google sign-in task. On success with a non-empty account id, it asks the
     * current Firebase user for an ID token, and LoginAuthListener and AuthFailureListener answer
     * $response.
     */
    @Override
    public void onComplete(Task<AuthResult> task) {
        GoogleSignInAccount $googleSignInAccount = (GoogleSignInAccount) this.first;
        LoginViewModel this$0 = (LoginViewModel) this.second;
        Function1 $response = (Function1) this.third;
        Intrinsics.checkNotNullParameter($googleSignInAccount, "$googleSignInAccount");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($response, "$response");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task and a missing or empty account id both fall through to the final
        // invoke(null), so the callback hears of every outcome.
        if (task.isSuccessful()) {
            String id = $googleSignInAccount.getId();
            if (!(id == null || id.length() == 0)) {
                FirebaseUser firebaseUser = this$0.firebaseAuth.getCurrentUser();
                Task idToken;
                Task withCompleteListener;
                Task withFailureListener;
                // The chain stops at the first null: no current user, no token task, or no task
                // returned by addOnCompleteListener leaves withFailureListener null.
                if (firebaseUser != null && (idToken = firebaseUser.getIdToken(true)) != null
                        && (withCompleteListener = idToken.addOnCompleteListener(new LoginAuthListener(this$0, $response, 2))) != null) {
                    withFailureListener = withCompleteListener.addOnFailureListener(new AuthFailureListener($response, 5));
                } else {
                    withFailureListener = null;
                }
                // null is reported here only when the listeners could not be attached; otherwise
                // the attached listeners answer and this method returns without calling $response.
                if (withFailureListener == null) {
                    $response.invoke(null);
                }
                return;
            }
        }
        $response.invoke(null);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Context $ctx = (Context) this.first;
        InAppBillingViewModel this$0 = (InAppBillingViewModel) this.second;
        Function1 $response = (Function1) this.third;
        Intrinsics.checkNotNullParameter($ctx, "$ctx");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($response, "$response");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // These are Play Billing response codes: 0 is OK, 1 a user cancel and 7 an item already
        // owned. Every non-OK code, and OK with a null list, returns without calling $response.
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode == 7) {
                    Intrinsics.stringPlus("\uacb0\uc81c\uac00 \ucde8\uc18c \ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc885\ub8cc\ucf54\ub4dc: ", responseCode);
                    String str = "hhh";
                    Intrinsics.checkNotNullParameter(str, "tag");
                    return;
                }
                return;
            }
            String str2 = "hhh";
            Intrinsics.checkNotNullParameter(str2, "tag");
        } else if (list != null) {
            Dialog shownDialog = DialogHolder.dialog;
            // When no dialog is showing, a shared dialog that exists but is hidden is dismissed on
            // the main thread before the CallDetailConsumer runs; a dialog that is already showing
            // skips both steps.
            if (!(shownDialog != null && shownDialog.isShowing())) {
                Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
                }
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer($ctx, false));
            }
            String str3 = "hhh";
            Intrinsics.checkNotNullParameter(str3, "tag");
            Intrinsics.stringPlus("purchases: ", list);
            String str4 = "hhh";
            Intrinsics.checkNotNullParameter(str4, "tag");
            // Each purchase updates subscription state and sets purchasePending before
            // verification starts, so the flag is set even if verification later fails.
            // ActionConsumer gets the result; a failed verification reports false.
            for (Purchase purchase : list) {
                // A null element throws here and ends the loop, so later purchases in the list are
                // neither updated nor verified.
                Intrinsics.checkNotNullExpressionValue(purchase, "it");
                this$0.updateSubscriptionStates(purchase);
                this$0.purchasePending = true;
                // Each verification is a separate subscription, so with several purchases the
                // error path invokes $response with false once for each failing purchase, in
                // whatever order the failures arrive.
                this$0.authRepository.verifyPurchase(purchase).subscribe(new app.data.ActionConsumer(this$0, purchase, $response), error -> $response.invoke(Boolean.FALSE));
            }
        }
    }

    /**
     * Billing variant: the Context goes to the CallDetailConsumer, and the view model holds
     * subscription state and the repository used for verification.
     */
    public MultiCallback(Context context, InAppBillingViewModel loginViewModel, Function1 function1) {
        this.type = 2;
        this.first = context;
        this.second = loginViewModel;
        this.third = function1;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                AuthRepository this$0 = (AuthRepository) this.first;
                String $verificationCode = (String) this.second;
                String $birth = (String) this.third;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($verificationCode, "$verificationCode");
                Intrinsics.checkNotNullParameter($birth, "$birth");
                Intrinsics.checkNotNullParameter(it, "it");
                // Both captured strings go to verifyBirth unchanged, code first, then birth; the
                // Boolean only triggers the call.
                return this$0.api.verifyBirth($verificationCode, $birth);
            default:
                ListFilter $page = (ListFilter) this.first;
                CallRepository this$02 = (CallRepository) this.second;
                List $items = (List) this.third;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter($page, "$page");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter($items, "$items");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Paging works by cursor: every branch passes the createdAt of the last call in
                // $items, with false and a page size of 20 as the last two arguments. An empty
                // $items makes CollectionsKt.last throw NoSuchElementException before any request
                // is made.
                int ordinal = $page.ordinal();
                Observable observable;
                // Each page sets a different filter flag; the bit mask marks the defaulted arguments.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Ordinal 2 is the last one handled; a ListFilter with more constants
                        // reaches the throw below.
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // Only the second filter (favorites) and createdAt are passed.
                        observable = this$02.api.getCalls(null, Boolean.TRUE,
                                ((Call2) CollectionsKt.last($items)).getCreatedAt(), null, false, 20);
                    } else {
                        // Only the first filter (absent) and createdAt are passed.
                        observable = this$02.api.getCalls(Boolean.TRUE, null,
                                ((Call2) CollectionsKt.last($items)).getCreatedAt(), null, false, 20);
                    }
                } else {
                    // Neither filter; createdAt is always passed.
                    observable = this$02.api.getCalls(null, null,
                            ((Call2) CollectionsKt.last($items)).getCreatedAt(), null, false, 20);
                }
                return observable;
        }
    }


    /**
     * Paging variant: the page filter, the repository whose api is queried, and the calls already
     * loaded, whose last element sets the cursor.
     */
    public MultiCallback(ListFilter listFilter, CallRepository subscriptionService, List list) {
        this.type = 1;
        this.first = listFilter;
        this.second = subscriptionService;
        this.third = list;
    }

    /**
     * Birth-check variant: the repository, then the verification code and the birth string, in the
     * order verifyBirth takes them.
     */
    public MultiCallback(AuthRepository authRepository, String str, String str2) {
        this.type = 0;
        this.first = authRepository;
        this.second = str;
        this.third = str2;
    }
}

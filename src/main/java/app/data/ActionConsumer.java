/*
 * Packs seven RxJava consumers into one class: the constructor picks a kind, stores three captured
 * objects in first, second and third, and accept casts them and the emitted value to that kind's
 * types before calling the matching private static apply overload. Kind 0 appends fetched calls to
 * a tab's list, and kind 1 saves edited transcript text and returns the segment to the calling
 * activity. Kind 2 strips highlights by id, kind 3 hands a purchase to the billing view model once
 * a user arrives, and kind 4 records the surveyed job. Kind 5 requests phone permissions and then
 * dials, and kind 6 shows a re-verification dialog when it receives a Throwable.
 */
package app.data;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.CallDetailTextEditActivity;
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.redbible.baseview.BaseDataBindingActivity;
import app.analytics.Analytics;
import app.model4.AvailableActions;
import app.model4.Call2;
import app.model4.SurveyAnswers;
import app.model4.UserRaw;
import app.prefs.PrefKey;
import app.events.ConfirmCancelDialog;
import io.reactivex.disposables.Disposable;
import com.redbible.baseview.BaseDataBindingFragment;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;
import permissions.PermissionRequest;
import ui.ConfirmLambda;
import ui.DialNumberLambda;
import ui.OpenPaymentLambda;
import ui.PlanDialogs;

import com.android.billingclient.api.Purchase;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ActionConsumer implements Consumer {

    @Override
    public final void accept(Object value) {
        // The constructors only assign kinds 0 to 6, so the default branch only ever runs for kind
        // 6; if the emitted value has a type other than the one the kind expects, the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                apply((CallRepository) this.first, (RecentFragment.ListFilter) this.second,
                        (List) this.third, (List) value);
                break;
            case 1:
                apply((Call2.TranscriptionSegment) this.first, (String) this.second,
                        (CallDetailTextEditActivity) this.third, (Response) value);
                break;
            case 2:
                apply((Call2) this.first, (Function1) this.second, (List) this.third, (Disposable) value);
                break;
            case 3:
                apply((InAppBillingViewModel) this.first, (Purchase) this.second, (Function1) this.third, (UserRaw) value);
                break;
            case 4:
                // The kind 4 constructor stores the list in third and the view model in first, so
                // the arguments are read in that order here.
                apply((List) this.third, (SurveyViewModel) this.first, (Function1) this.second, (SurveyAnswers) value);
                break;
            case 5:
                apply((String) this.first, (BaseDataBindingActivity) this.second,
                        (BaseDataBindingFragment) this.third, (AvailableActions) value);
                break;
            default:
                apply((FragmentManager) this.first, (BaseDataBindingActivity) this.second,
                        (BaseDataBindingFragment) this.third, (Throwable) value);
        }
    }

    /**
     * Set once by the constructor that was used; there is no constructor that takes the kind as an
     * argument.
     */
    public final int kind;
    /**
     * The types of first, second and third depend on kind; accept is the only place that casts
     * them back.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Each constructor fixes one kind, so the parameter types at the call site decide which
     * callback the instance will run.
     */
    public ActionConsumer(InAppBillingViewModel $this_run, Purchase p1, Function1 p2) {
        kind = 3;
        this.first = $this_run;
        this.second = p1;
        this.third = p2;
    }
    public ActionConsumer(FragmentManager fm, BaseDataBindingActivity p1, BaseDataBindingFragment p2) {
        kind = 6;
        this.first = fm;
        this.second = p1;
        this.third = p2;
    }
    public ActionConsumer(Call2.TranscriptionSegment $this_run, String $text, CallDetailTextEditActivity p2) {
        kind = 1;
        this.first = $this_run;
        this.second = $text;
        this.third = p2;
    }
    public ActionConsumer(Call2 $this_run, Function1 p1, List p2) {
        kind = 2;
        this.first = $this_run;
        this.second = p1;
        this.third = p2;
    }
    public ActionConsumer(String p0, BaseDataBindingActivity p1, BaseDataBindingFragment p2) {
        kind = 5;
        this.first = p0;
        this.second = p1;
        this.third = p2;
    }
    /**
     * Unlike the other constructors, this one puts its first argument into third and its second
     * into first.
     */
    public ActionConsumer(List $this_run, SurveyViewModel p1, Function1 p2) {
        kind = 4;
        this.third = $this_run;
        this.first = p1;
        this.second = p2;
    }
    public ActionConsumer(CallRepository p0, RecentFragment.ListFilter p1, List p2) {
        kind = 0;
        this.first = p0;
        this.second = p1;
        this.third = p2;
    }

    /**
     * CollectionsKt.plus returns a new list holding items followed by it; for example, items [a,
     * b] and a fetched [c] replace the tab with [a, b, c]. The emitted list must not be null, or
     * checkNotNullExpressionValue throws.
     */
    private static void apply(CallRepository this$0, RecentFragment.ListFilter $page, List $items, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($page, "$page");
        Intrinsics.checkNotNullParameter($items, "$items");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.updateTab($page, CollectionsKt.plus($items, it));
    }
    /**
     * The Response value is neither checked nor read; its arrival alone commits the text.
     */
    private static void apply(Call2.TranscriptionSegment $this_run, String $text, CallDetailTextEditActivity this$0, Response it) {
        Intrinsics.checkNotNullParameter($this_run, "$this_run");
        Intrinsics.checkNotNullParameter($text, "$text");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The transcript is set before the segment goes into the intent, so the caller receives
        // the edited text under the "data" extra.
        $this_run.setTranscript($text);
        Intent intent = new Intent();
        // -1 is Activity.RESULT_OK, and finish closes the edit screen right after the result is
        // set.
        this$0.setResult(-1, intent.
                putExtra("data", $this_run));
        this$0.finish();
    }
    /**
     * The emitted Disposable is ignored. Highlights are cleared from segments first and then
     * removed from the call's list, and the callback is invoked with TRUE even when both lists are
     * null or nothing matched.
     */
    private static void apply(Call2 $this_run, Function1 $response, List $highlightIds, Disposable it) {
        Intrinsics.checkNotNullParameter($this_run, "$this_run");
        Intrinsics.checkNotNullParameter($response, "$response");
        Intrinsics.checkNotNullParameter($highlightIds, "$highlightIds");
        Iterable transcriptions = $this_run.getTranscriptions();
        if (transcriptions != null) {
            for (Call2.TranscriptionSegment segment : (Iterable<Call2.TranscriptionSegment>) transcriptions) {
                Call2.Highlight highlight = segment.getHighlight();
                // A segment without a highlight passes null to contains, so it is cleared only if
                // highlightIds itself contains null; with ids [7] and a segment whose highlight id
                // is 7, that segment's highlight becomes null.
                if (CollectionsKt.contains($highlightIds, highlight == null ? null : highlight.getId())) {
                    segment.setHighlight(null);
                }
            }
        }

        // The ArrayList returned by getHighlights is changed in place, so the call object itself
        // loses the removed highlights.
        ArrayList<Call2.Highlight> highlights = $this_run.getHighlights();
        if (highlights != null) {
            // Walk backwards so removals do not shift the indexes still to visit.
            for (int index = highlights.size() - 1; index >= 0; index--) {
                if ($highlightIds.contains(highlights.get(index).getId())) {
                    highlights.remove(index);
                }
            }
        }

        $response.invoke(Boolean.TRUE);
    }
    /**
     * The emitted user is not read; its arrival triggers handlePurchase with the captured purchase
     * and callback.
     */
    private static void apply(InAppBillingViewModel this$0, Purchase $it, Function1 $response, UserRaw user) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($response, "$response");
        Intrinsics.checkNotNullExpressionValue($it, "it");
        this$0.handlePurchase($it, $response);
    }
    private static void apply(List $this_run, SurveyViewModel this$0,
                              Function1 $response, SurveyAnswers it) {
        Intrinsics.checkNotNullParameter($this_run, "$this_run");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($response, "$response");
        // CollectionsKt.first throws NoSuchElementException if the answer list is empty or the
        // first answer has no selections.
        SurveyAnswers.Answer answer = (SurveyAnswers.Answer) CollectionsKt.first($this_run);
        String job = (String) CollectionsKt.first(answer.getSelections());
        Analytics tracker = Analytics.INSTANCE;
        Properties properties = new Properties();
        // The same first selection is sent to analytics as "userJob" and stored under
        // PrefKey.JOBS, and the full answer list is then passed on to the callback.
        properties.putValue("userJob", job);
        tracker.track("Survey Complete", properties);
        this$0.repositoryCached.put(PrefKey.JOBS, job);
        $response.invoke($this_run);
    }
    private static void apply(String $number, BaseDataBindingActivity activity,
                              BaseDataBindingFragment fragment, AvailableActions availableActions) {
        FragmentActivity act = null;
        PlanDialogs planDialogs = PlanDialogs.INSTANCE;
        Intrinsics.checkNotNullParameter($number, "$number");
        // When makeCalls is false nothing happens: no permission request, no dialog, no dial.
        if (availableActions.getMakeCalls()) {
            // The activity takes precedence, then the fragment's host activity; if both are null,
            // act stays null and is still passed on.
            if (activity == null) {
                if (fragment != null) {
                    act = fragment.requireActivity();
                }
            } else {
                act = activity;
            }

            DialNumberLambda dnl = new DialNumberLambda($number);
            // The request is built from PlanDialogs.appContext, so that static field must be set
            // before this runs.
            PermissionRequest.Builder builder = PermissionRequest.of(PlanDialogs.appContext);
            builder.permissions = new String[]{
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_PHONE_NUMBERS"};
            // Results are delivered on the main thread before CallbackConsumer receives the
            // activity and the dial lambda.
            builder.request().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackConsumer(act, dnl));
        }

    }
    /**
     * The throwable is never inspected, so every error shows the same dialog. Its strings are read
     * through PlanDialogs.appContext, and confirming runs OpenPaymentLambda with the captured
     * activity and fragment.
     */
    private static void apply(FragmentManager $fragmentManager, BaseDataBindingActivity activity,
                              BaseDataBindingFragment fragment, Throwable th) {
        PlanDialogs planDialogs = PlanDialogs.INSTANCE;
        Intrinsics.checkNotNullParameter($fragmentManager, "$fragmentManager");
        OpenPaymentLambda lambda = new OpenPaymentLambda(activity, fragment);
        ConfirmCancelDialog dialog = new ConfirmCancelDialog();
        Application applicationContext = PlanDialogs.appContext;

        String string = applicationContext.getString(R.string.notification);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.notification)");
        dialog.title.setValue(string);

        String string1 = applicationContext.getString(R.string.reVerificationMessage);
        Intrinsics.checkNotNullExpressionValue(string1, "context.getString(R.string.reVerificationMessage)");
        dialog.content.setValue(string1);

        String string2 = applicationContext.getString(R.string.identityVerification);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.identityVerification)");
        dialog.confirmText.setValue(string2);

        String string3 = applicationContext.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.cancel)");
        dialog.cancelText.setValue(string3);
        // onConfirm is assigned before show, so the dialog already has its action when it appears.
        dialog.onConfirm = new ConfirmLambda(lambda);
        dialog.show($fragmentManager);
    }
}

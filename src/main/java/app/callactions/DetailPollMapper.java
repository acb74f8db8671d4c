/*
 * Implements the polling step that waits for a call's details to finish processing, and kind picks
 * one of two roles. Kind 0 takes a fetched Call2 and counts the attempt on the view model. It then
 * either wraps the call in an Observable or schedules a delayed re-request through a new kind-1
 * instance chained with flatMap. Kind 1 ignores its tick and returns requestDetailInfo for the
 * same call id, and the retry count lives on the view model.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model4.Call2;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class DetailPollMapper implements Function {
    public final int kind;
    public final CallDetailViewModel viewModel;
    public final String callId;

    public DetailPollMapper(CallDetailViewModel viewModel, String callId, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callId = callId;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CallDetailViewModel this$0 = this.viewModel;
                String callId = this.callId;
                Call2 it = (Call2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(callId, "$callId");
                Intrinsics.checkNotNullParameter(it, "it");
                // Incremented before the check: starting from 0 with retryLimit 3, responses 1 and
                // 2 trigger a retry and the third is returned.
                this$0.setRetryCount(this$0.getRetryCount() + 1);
                Observable observable;
                // While the call is not processed yet, request the details again after one second
                if (!it.getProcessed() && this$0.getRetryLimit() > this$0.getRetryCount()) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    // The value 1 is only a trigger, and the new request starts one second after
                    // this response arrives.
                    observable = Observable.just(1).delay(1L, unit).flatMap(new DetailPollMapper(this$0, callId, 1));
                } else {
                    // A processed call is passed on, and so is the response that reaches the retry
                    // limit, even when it is still unprocessed.
                    observable = Observable.just(it);
                }
                return observable;
            default:
                CallDetailViewModel retryViewModel = this.viewModel;
                String retryCallId = this.callId;
                // The tick value is only checked for null and otherwise unused.
                Integer tick = (Integer) obj;
                Intrinsics.checkNotNullParameter(retryViewModel, "this$0");
                Intrinsics.checkNotNullParameter(retryCallId, "$callId");
                Intrinsics.checkNotNullParameter(tick, "it");
                return retryViewModel.requestDetailInfo(retryCallId);
        }
    }
}

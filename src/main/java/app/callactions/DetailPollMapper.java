package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import model.Call;

import java.util.concurrent.TimeUnit;

/**
 * Kind 0 decides whether to poll the call details again; kind 1 performs the repeated request.
 */
public final class DetailPollMapper implements r7.e_2 {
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
                Call it = (Call) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(callId, "$callId");
                Intrinsics.checkNotNullParameter(it, "it");
                // Incremented before the check: starting from 0 with maxRetries 3, responses 1 and
                // 2 trigger a retry and the third is returned.
                this$0.retryCount++;
                m7.m_2 observable;
                // While the call is not processed yet, request the details again after one second
                if (!it.getProcessed() && this$0.maxRetries > this$0.retryCount) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    observable = m7.m_2.m(1).e(1L, unit).d(new DetailPollMapper(this$0, callId, 1));
                } else {
                    // Once processed or out of retries the latest response is the result, even if
                    // still unprocessed.
                    observable = new a8.q_2<>(it);
                }
                return observable;
            default:
                CallDetailViewModel retryViewModel = this.viewModel;
                String retryCallId = this.callId;
                Integer tick = (Integer) obj;
                Intrinsics.checkNotNullParameter(retryViewModel, "this$0");
                Intrinsics.checkNotNullParameter(retryCallId, "$callId");
                Intrinsics.checkNotNullParameter(tick, "it");
                // The tick value is ignored; only the call id drives the request.
                return retryViewModel.requestDetailInfo(retryCallId);
        }
    }
}

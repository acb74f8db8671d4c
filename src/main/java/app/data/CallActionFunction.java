/*
 * Runs one per-call action as an RxJava Function. Each instance holds a target, a call id and a
 * boolean, and kind selects what the boolean means and which request or local update runs. Kinds 0
 * and 1 send a favorite flag, or a share or unshare request, through CallRepository.api. Kind 2
 * writes a returned shared URL into the cached recent list and pushes that list back to the recent
 * tab. The remaining kind sends a VoIP config through AuthRemoteSource.api.
 */
package app.data;

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;
import app.model4.Call2;
import app.model4.Favorite;
import app.model4.VoipConfig;
import app.model4.VoipConfigKt;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class CallActionFunction implements Function {
    /**
     * Picks the branch in apply(). The second and third constructors fix it at 1 and 3, while the
     * first constructor takes it from the caller.
     */
    public final int kind;
    public final Object target;

    /**
     * Its meaning depends on kind: the favorite flag, whether to share or unshare, the shared
     * state stored locally, or the enabled value for the VoIP config.
     */
    public final boolean shared;

    public final String callId;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                CallRepository target3 = (CallRepository) this.target;
                String callId = this.callId;
                boolean shared = this.shared;
                // The upstream Boolean is only null-checked here and in kinds 1 and 3. It only
                // starts the request.
                Boolean flag = (Boolean) value;
                Intrinsics.checkNotNullParameter(target3, "this$0");
                Intrinsics.checkNotNullParameter(callId, "$callId");
                Intrinsics.checkNotNullParameter(flag, "it");
                return target3.api.setFavorite(callId, new Favorite(shared));
            case 1:
                boolean shared2 = this.shared;
                CallRepository target22 = (CallRepository) this.target;
                String callId2 = this.callId;
                Boolean flag2 = (Boolean) value;
                Intrinsics.checkNotNullParameter(target22, "this$0");
                Intrinsics.checkNotNullParameter(callId2, "$callId");
                Intrinsics.checkNotNullParameter(flag2, "it");
                // True calls shareCall and false calls unshareCall. Each result goes through its
                // own mapping function before it is returned.
                if (shared2) {
                    return target22.api.shareCall(callId2).map(MultiFunction.INSTANCE_4);
                }
                return target22.api.unshareCall(callId2).map(SharedFunctions.EMPTY_STRING);
            case 2:
                CallRepository target1 = (CallRepository) this.target;
                String sharedCallId = this.callId;
                boolean sharedFlag = this.shared;
                // In this kind the upstream value is the shared URL itself, not a trigger.
                String sharedUrl = (String) value;
                Intrinsics.checkNotNullParameter(target1, "this$0");
                Intrinsics.checkNotNullParameter(sharedCallId, "$callId");
                Intrinsics.checkNotNullParameter(sharedUrl, "it");
                // recentSubject must already hold a list. If getValue() returns null, checkNotNull
                // throws and the chain errors.
                Object current = target1.recentSubject.getValue();
                Intrinsics.checkNotNull(current);
                List<Call2> list = (List) current;
                Iterator<Call2> it = list.iterator();
                // Linear search for the first call whose id equals the stored id. value is reused
                // to hold the match and is null when nothing matches.
                while (true) {
                    if (!it.hasNext()) {
                        value = null;
                        break;
                    }
                    value = it.next();
                    if (Intrinsics.areEqual(((Call2) value).getId(), sharedCallId)) {
                        break;
                    }
                }
                Call2 call2 = (Call2) value;
                // With no match the list is still passed to updateTab unchanged. A matching call
                // gets its shared state, its URL and a forced UI update.
                if (call2 != null) {
                    call2.setShared(sharedFlag);
                    call2.setSharedUrl(sharedUrl);
                    call2.setUpdateForceUI(true);
                }
                target1.updateTab(RecentFragment.ListFilter.RECENTLY, list);
                // The URL is returned unchanged so later steps still receive it.
                return sharedUrl;
            default:
                AuthRemoteSource authSource = (AuthRemoteSource) this.target;
                String configCallId = this.callId;
                boolean enabled = this.shared;
                Boolean flag3 = (Boolean) value;
                Intrinsics.checkNotNullParameter(authSource, "this$0");
                Intrinsics.checkNotNullParameter(configCallId, "$callId");
                Intrinsics.checkNotNullParameter(flag3, "it");
                return authSource.api.updateVoipConfig(configCallId, VoipConfigKt.voipConfigOf(enabled));
        }
    }

    public CallActionFunction(CallRepository callRepository, String callId, boolean shared, int kind) {
        this.kind = kind;
        this.target = callRepository;
        this.callId = callId;
        this.shared = shared;
    }

    public CallActionFunction(boolean shared, CallRepository callRepository, String callId) {
        this.kind = 1;
        this.shared = shared;
        this.target = callRepository;
        this.callId = callId;
    }

    public CallActionFunction(AuthRemoteSource authRemoteSource, String callId, boolean shared) {
        this.kind = 3;
        this.target = authRemoteSource;
        this.callId = callId;
        this.shared = shared;
    }
}

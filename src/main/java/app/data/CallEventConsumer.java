/*
 * Side-effect step for sign-in and user streams on CallSessionRepository. Every kind except 2
 * stores the tokens from an EmailSignIn response in the repository's UserPrefs. Kind 2 posts false
 * to callActive when a UserRaw arrives. As a Consumer it only acts and leaves the stream value
 * untouched.
 */
package app.data;

import app.model4.EmailSignIn;
import app.model4.UserRaw;
import app.prefs.UserPrefs;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class CallEventConsumer implements Consumer {
    public final int kind;
    public final CallSessionRepository owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CallSessionRepository this$0 = this.owner;
                EmailSignIn response = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // repositoryCached is the UserPrefs store. saveTokens gets the response only after
                // the non-null check before it.
                UserPrefs userPrefs = this$0.repositoryCached;
                Intrinsics.checkNotNullExpressionValue(response, "it");
                userPrefs.saveTokens(response);
                return;
            case 1:
                CallSessionRepository this$02 = this.owner;
                EmailSignIn response2 = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                UserPrefs userPrefs2 = this$02.repositoryCached;
                Intrinsics.checkNotNullExpressionValue(response2, "it");
                userPrefs2.saveTokens(response2);
                return;
            case 2:
                CallSessionRepository this$03 = this.owner;
                UserRaw userRaw = (UserRaw) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The UserRaw value is ignored. Only its arrival triggers posting false to
                // callActive.
                this$03.repositoryCall.callActive.postValue(Boolean.FALSE);
                return;
            // Any kind other than 0 to 2 behaves like kinds 0 and 1.
            default:
                CallSessionRepository this$04 = this.owner;
                EmailSignIn response3 = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                UserPrefs userPrefs3 = this$04.repositoryCached;
                Intrinsics.checkNotNullExpressionValue(response3, "it");
                userPrefs3.saveTokens(response3);
                return;
        }
    }

    public CallEventConsumer(CallSessionRepository callSessionRepository, int kind) {
        this.kind = kind;
        this.owner = callSessionRepository;
    }
}

/*
 * Reacts to an EmailSignIn result for a TokenRepository. Type 0 stores it in the cached UserPrefs,
 * type 1 resets the token expiry, and any other type emits true on tokenState. Each instance does
 * only one of these, so a chain that needs all three effects must attach three consumers.
 */
package app.data;

import app.model4.EmailSignIn;
import app.prefs.UserPrefs;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final int type;
    public final TokenRepository repository;

    public ResultConsumer(TokenRepository tokenRepository, int i) {
        this.type = i;
        this.repository = tokenRepository;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                TokenRepository this$0 = this.repository;
                EmailSignIn it = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                UserPrefs userPrefs = this$0.repositoryCached;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                userPrefs.putSignIn(it);
                return;
            case 1:
                TokenRepository this$02 = this.repository;
                EmailSignIn it2 = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A new Date starts at the current time, so the expiry is measured from the moment
                // the result arrives.
                Date date = new Date();
                // Expiry counts from this device's clock when the result arrives. For example, an
                // refreshInterval of 3,600,000 sets it one hour after now.
                date.setTime(date.getTime() + this$02.refreshInterval);
                // The old expiry is replaced outright, not extended, so each result sets it to
                // exactly one refreshInterval ahead.
                this$02.expiration = date;
                return;
            default:
                TokenRepository this$03 = this.repository;
                EmailSignIn it3 = (EmailSignIn) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // True is emitted whatever the sign-in contains; its fields are not read.
                this$03.tokenState.onNext(Boolean.TRUE);
                return;
        }
    }
}

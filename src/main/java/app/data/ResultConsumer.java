package app.data;

import app.model4.EmailSignIn;
import app.prefs.UserPrefs;
import r4.Intrinsics;

import java.util.Date;

/**
 * Side effects on a sign-in result. Type 0 caches it, type 1 restarts the expiry clock, and any
 * other type signals refreshState.
 */
public final class ResultConsumer implements r7.Consumer {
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
                Intrinsics.g(this$0, "this$0");
                UserPrefs userPrefs = this$0.repositoryCached;
                Intrinsics.f(it, "it");
                userPrefs.putSignIn(it);
                return;
            case 1:
                TokenRepository this$02 = this.repository;
                EmailSignIn it2 = (EmailSignIn) obj;
                Intrinsics.g(this$02, "this$0");
                Date date = new Date();
                // Expiry counts from this device's clock when the result arrives. For example, an
                // expiryMillis of 3,600,000 sets it one hour after now.
                date.setTime(date.getTime() + this$02.expiryMillis);
                this$02.expiry = date;
                return;
            default:
                TokenRepository this$03 = this.repository;
                EmailSignIn it3 = (EmailSignIn) obj;
                Intrinsics.g(this$03, "this$0");
                this$03.refreshState.onNext(Boolean.TRUE);
                return;
        }
    }
}

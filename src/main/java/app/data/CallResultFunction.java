package app.data;

import app.model4.EmailSignIn;

/**
 * Both branches ignore the sign-in response and return getProfile(), so kind changes nothing here.
 */
public final class CallResultFunction implements r7.e_2 {
    public final int kind;
    public final CallSessionRepository owner;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CallSessionRepository this$0 = this.owner;
                EmailSignIn it = (EmailSignIn) obj;
                r4.d_2.g(this$0, "this$0");
                r4.d_2.g(it, "it");
                return this$0.getProfile();
            default:
                CallSessionRepository this$02 = this.owner;
                EmailSignIn it2 = (EmailSignIn) obj;
                r4.d_2.g(this$02, "this$0");
                r4.d_2.g(it2, "it");
                return this$02.getProfile();
        }
    }

    public CallResultFunction(CallSessionRepository callSessionRepository, int kind) {
        this.kind = kind;
        this.owner = callSessionRepository;
    }
}

/*
 * Builds the next request in an AuthRepository chain as an RxJava Function, with the branch chosen
 * by the integer type passed to the constructor. Each apply reads the shared repository, throws if
 * it or the upstream value is null, and returns whatever the chosen repository or api method
 * returns. Types 0, 4 and 6 turn a Response into a token refresh. Every other type uses its
 * Boolean input only as a trigger to start one fetch, and types 1 and 11 also attach a step to
 * that fetch.
 */
package app.data;

import retrofit2.Response;
import app.prefs.PrefKey;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class ActionFunction implements Function {
    /**
     * Fixed at construction; any value outside 0 to 10, negatives included, takes the
     * referral-code branch.
     */
    public final int type;
    /**
     * Shared by every branch: its api is the target of most calls, and its caches receive side
     * effects such as the debugging flag in type 1.
     */
    public final AuthRepository repository;

    public ActionFunction(AuthRepository authRepository, int i) {
        this.type = i;
        this.repository = authRepository;
    }

    @Override
    public final Object apply(Object obj) {
        // Types 0, 4 and 6 expect an Response, and all three call refreshToken. Every other
        // type expects a Boolean, so input of the other kind throws ClassCastException at the
        // cast.
        switch (this.type) {
            case 0:
                AuthRepository this$0 = this.repository;
                Response it = (Response) obj;
                // These checks run before any request is built, so a null upstream value fails the
                // stream without touching the network.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The contents of the Response are never read; it only has to be non-null for the
                // refresh to start.
                return this$0.refreshToken();
            case 1:
                AuthRepository this$02 = this.repository;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                // The version record also says whether calls are logged for debugging.
                return this$02.api.fetchProfile().doOnNext(update -> this$02.repositoryCached.put(PrefKey.CALL_DEBUGGING, update.getCallDebugging()));
            case 2:
                AuthRepository this$03 = this.repository;
                Boolean it3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                return this$03.api.fetchSubscription();
            case 3:
                AuthRepository this$04 = this.repository;
                Boolean it4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(it4, "it");
                return this$04.api.fetchNotices();
            case 4:
                AuthRepository this$05 = this.repository;
                Response it5 = (Response) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(it5, "it");
                return this$05.refreshToken();
            case 5:
                AuthRepository this$06 = this.repository;
                Boolean it6 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(it6, "it");
                return this$06.api.fetchPoints();
            case 6:
                AuthRepository this$07 = this.repository;
                Response it7 = (Response) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(it7, "it");
                return this$07.refreshToken();
            case 7:
                AuthRepository this$08 = this.repository;
                Boolean it8 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(it8, "it");
                // User and configs come from two sources and are joined by Observable.x with
                // MultiFunction.INSTANCE_1.
                return Observable.zip(this$08.api.fetchUser(), this$08.repositoryUserConfigs.fetchUserConfigs(), MultiFunction.INSTANCE_1);
            // From here on each branch ignores the Boolean's value, so false starts the same fetch
            // as true.
            case 8:
                AuthRepository this$09 = this.repository;
                Boolean it9 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                Intrinsics.checkNotNullParameter(it9, "it");
                return this$09.api.fetchVersion();
            case 9:
                AuthRepository this$010 = this.repository;
                Boolean it10 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(it10, "it");
                return this$010.api.fetchRewards();
            case 10:
                AuthRepository this$011 = this.repository;
                Boolean it11 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Intrinsics.checkNotNullParameter(it11, "it");
                return this$011.api.fetchBalance();
            // Reached by 11 and by every other type not listed, including negative values.
            default:
                AuthRepository this$012 = this.repository;
                Boolean it12 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // Mapping through SharedFunctions.CODE_OF turns a missing code into an empty
                // string, so subscribers of this branch never receive null.
                Intrinsics.checkNotNullParameter(it12, "it");
                return this$012.api.fetchReferralCode().map(SharedFunctions.CODE_OF);
        }
    }
}

/*
 * Turns a Boolean trigger into one of five api calls, each of which takes the single captured
 * string, and returns the api's Observable of Response<Void>. Type 0 requests verification for a
 * number after adding a country prefix. Type 1 sends a phone number, 2 redeems a code and 3
 * verifies a code. Any other type registers this device under its OneSignal user id together with
 * the string.
 */
package app.data;

import com.onesignal.OneSignal;

import app.api.ApiClient;
import app.textutil.AppTextUtils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Response;

public final class NumberActionFunction implements Function<Object, Observable<Response<Void>>> {
    /**
     * 0 to 3 select a named call; every other value registers the device.
     */
    public final int type;
    public final AuthRepository repository;
    public final String argument;

    public NumberActionFunction(AuthRepository authRepository, String str, int i) {
        this.type = i;
        this.repository = authRepository;
        this.argument = str;
    }

    @Override
    public final Observable<Response<Void>> apply(Object obj) {
        switch (this.type) {
            case 0:
                AuthRepository this$0 = this.repository;
                String number = this.argument;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(number, "$number");
                Intrinsics.checkNotNullParameter(it, "it");
                // The number goes through AppTextUtils.withCountryPrefix with "+1" first, while
                // the phone number in type 1 is sent as given.
                return this$0.api.requestVerification(AppTextUtils.withCountryPrefix(number, "+1"));
            case 1:
                AuthRepository this$02 = this.repository;
                String phoneNumber = this.argument;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");
                Intrinsics.checkNotNullParameter(it2, "it");
                return this$02.api.sendPhoneNumber(phoneNumber, true);
            case 2:
                AuthRepository this$03 = this.repository;
                String code = this.argument;
                Boolean it3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Unlike type 3, this branch does not null-check the code, so a null code reaches
                // redeemCode as is.
                Intrinsics.checkNotNullParameter(it3, "it");
                return this$03.api.redeemCode(code);
            case 3:
                AuthRepository this$04 = this.repository;
                String code2 = this.argument;
                Boolean it4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(code2, "$code");
                Intrinsics.checkNotNullParameter(it4, "it");
                return this$04.api.verifyCode(code2);
            default:
                AuthRepository this$05 = this.repository;
                String code3 = this.argument;
                Boolean it5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(it5, "it");
                ApiClient api = this$05.api;
                // The user id is read each time apply runs, not at construction; a null id throws
                // at the check below, so no registration is sent.
                String userId = OneSignal.getUserDevice().getUserId();
                Intrinsics.checkNotNullExpressionValue(userId, "getUserDevice().userId");
                return api.registerDevice(userId, code3);
        }
    }
}

/*
 * Handles two results from the login screen, picked by type: a permission request outcome and a
 * successful sign-up. For permissions, a denial of phone-state or audio access either sends the
 * user to the app settings or asks again. Any other outcome goes on to request contacts. For
 * sign-up, it sends a Sign_Up_Successful event with plan, user, time and marketing details, then
 * hands the account to the activity.
 */
package app.login.listeners;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.LoginActivity;

import app.model2.AnalyticsEvent;
import app.model4.UserRaw;
import permissions.PermissionResult;
import app.prefs.PrefKey;
import app.textutil.AppTextUtils;
import app.textutil.DateFormats;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class LoginActivityConsumer implements Consumer {
    /**
     * Type 0 treats the value as a PermissionResult; any other type treats it as a UserRaw, so the
     * caller must pass the matching object or the cast fails.
     */
    public final int type;
    public final LoginActivity activity;

    public LoginActivityConsumer(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0: {
                LoginActivity loginActivity = activity;
                PermissionResult result = (PermissionResult) value;
                List<String> denied = result.deniedPermissions;
                // A null denied list, or a denial that includes neither of these two permissions,
                // falls through to the contacts request.
                if (denied != null && (denied.contains("android.permission.READ_PHONE_STATE")
                        || result.deniedPermissions.contains("android.permission.RECORD_AUDIO"))) {
                    List<String> deniedList = result.deniedPermissions;
                    Iterator iterator = (deniedList == null ? EmptyList.INSTANCE : deniedList).iterator();
                    // only the first denied permission decides between settings and a new request
                    if (iterator.hasNext()) {
                        // The first denied entry decides, and it need not be one of the two
                        // permissions checked above. Android returns false here when the user has
                        // chosen not to be asked again, so only the settings screen can grant it.
                        if (!loginActivity.shouldShowRequestPermissionRationale((String) iterator.next())) {
                            final String msg = loginActivity.getString(R.string.permissionNotGrantedOnlySetting);
                            AppTextUtils.showToast(msg);
                            new ActivityNavigator(loginActivity, null).toAppSettings().start();
                        } else {
                            loginActivity.requestRequiredPermissions();
                            final String reason = loginActivity.getString(R.string.permissionNotGranted);
                            AppTextUtils.showToast(reason);
                        }
                    }
                } else {
                    loginActivity.getContactManager().requestContacts(false, null, null);
                }
                return;
            }

            default: {
                LoginActivity signupActivity = activity;
                UserRaw result = (UserRaw) value;
                MyApplication.Companion companion = MyApplication.Companion;
                final AnalyticsEvent analyticsEvent = AnalyticsEvent.Sign_Up_Successful;
                // Five key/value pairs become the event's parameter map; adding a parameter means
                // growing this array.
                Pair[] analyticsParams = new Pair[5];
                final String planId = result.getUser().getPaidPlan().getId();
                analyticsParams[0] = new Pair<>("plan", planId);
                final String userId = result.getUser().getUserId();
                analyticsParams[1] = new Pair<>("userId", userId);
                // The creation time is the device clock at the moment this success is handled,
                // formatted with the shared date format.
                final String createdAt = DateFormats.INSTANCE.getDateFormat().format(new Date());
                analyticsParams[2] = new Pair<>("createdAt", createdAt);
                final String marketingPush = signupActivity.getUserPrefs().isMarketingOptIn() ? "on" : "off";
                analyticsParams[3] = new Pair<>("marketingPush", marketingPush);
                // A marketing type that was never stored is reported as an empty string.
                final Object marketingType = signupActivity.getUserPrefs().getOrDefault(PrefKey.MARKETING_STRING_TYPE, "");
                analyticsParams[4] = new Pair<>("marketingDiscriptionType", marketingType);
                companion.sendToFirestore(analyticsEvent, MapsKt.mapOf(analyticsParams));
                // The analytics event is sent before the activity reacts to the new account.
                signupActivity.onSignUpSuccess(result);
                return;
            }
        }
    }
}

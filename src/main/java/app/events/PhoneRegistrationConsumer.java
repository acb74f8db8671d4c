/*
 * Handles an item from an RxJava stream for the phone verification screen, with the mode fixed at
 * construction. Mode 0 only closes the activity. Any other mode treats the item as the registered
 * user: it logs a Facebook event, tracks a Segment event with the time and carrier, identifies the
 * user and shows a success toast. It then sends a Firestore event built from the stored
 * preferences and closes with a success result.
 */
package app.events;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.common.IamPortActivity;

import android.os.Bundle;

import app.analytics.Analytics;
import app.model2.AnalyticsEvent;
import app.model2.FacebookEvent;
import app.model4.UserRaw;
import app.prefs.PrefKey;
import app.prefs.UserPrefs;
import app.textutil.AppTextUtils;
import app.textutil.DateFormats;

import java.util.Date;
import io.reactivex.functions.Consumer;
import com.segment.analytics.Properties;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class PhoneRegistrationConsumer implements Consumer {
    public final IamPortActivity activity;

    @Override
    public final void accept(Object obj) {
        IamPortActivity iamPortActivity = this.activity;
        // Mode 0 ignores the emitted item entirely.
        switch (mode) {
            case 0: {
                iamPortActivity.finish();
                return;
            }
            default: {
                IamPortActivity iamPortActivity2 = this.activity;
                // In any non-zero mode the item must be a UserRaw, or this cast throws
                // ClassCastException.
                UserRaw user = (UserRaw) obj;
                MyApplication.Companion companion = MyApplication.Companion;
                Bundle bundle = new Bundle();
                bundle.putString("fb_description", "phone_number_registered");
                companion.logEvent(FacebookEvent.CustomizeProduct, bundle);
                Analytics analyticsTracker = Analytics.INSTANCE;
                Properties properties = new Properties();
                // Each of this timestamp and createdAt below calls new Date() separately, so the
                // two can differ by a second.
                properties.putValue("date", DateFormats.INSTANCE.getDateTimeSecFormat().format(new Date()));
                properties.putValue("carrier", user.getUser().getCarrier());
                analyticsTracker.track("Phone Number Registration Completed", properties);
                // The null second argument passes no extra traits with the identify call.
                companion.identify(user.getUser().getUserId(), null);
                String string = iamPortActivity2.getString(R.string.identityVerificationSuccess);
                AppTextUtils.showToast(string);

                // The map holds the stored user id, a timestamp, marketingPush as "on" or "off"
                // from the opt-in flag, and the plan, which is "" when PLAN is unset.
                companion.sendToFirestore(
                    AnalyticsEvent.Phone_Number_Registration_Completed,
                    MapsKt.mapOf(
                        new Pair[]{new Pair<>("userId", ((UserPrefs) iamPortActivity2.userPrefs.getValue()).getUserId()), new Pair<>("createdAt", DateFormats.INSTANCE.getDateTimeSecFormat().format(new Date())), new Pair<>("marketingPush", ((UserPrefs) iamPortActivity2.userPrefs.getValue()).isMarketingOptIn() ? "on" : "off"), new Pair<>("plan", ((UserPrefs) iamPortActivity2.userPrefs.getValue()).getTyped(PrefKey.PLAN, ""))}
                    )
                );
                // -1 is Activity.RESULT_OK, and it must be set before finish() to reach the
                // caller.
                iamPortActivity2.setResult(-1);
                iamPortActivity2.finish();
                return;
            }
        }
    }
    public final int mode;

    public PhoneRegistrationConsumer(IamPortActivity iamPortActivity2, int mode) {
        this.mode = mode;
        this.activity = iamPortActivity2;
    }
}

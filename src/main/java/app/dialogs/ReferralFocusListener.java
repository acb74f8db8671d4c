package app.dialogs;

import ai.prirolix.switch_android.ui.home.tab4.setting.ReferralActivity;

import android.view.View;

import app.analytics.Analytics;

import com.segment.analytics.Properties;

/**
 * Stateless, so one shared INSTANCE serves every field.
 */
public final class ReferralFocusListener implements View.OnFocusChangeListener {

     public static final ReferralFocusListener INSTANCE = new ReferralFocusListener();

    @Override
    public final void onFocusChange(View v, boolean it) {
        int referralactivity_v1 = ReferralActivity.staticInit;

        // Only gaining focus logs "Enter Invite Referral Code" with status "start"; losing focus
        // sends nothing.
        if (it) {
                Analytics.AnalyticsTracker defaultAnalytics2 = Analytics.tracker;
                Properties properties = new Properties();
                properties.c.put("status", "start");

              defaultAnalytics2.track("Enter Invite Referral Code", properties);
        }
     }
}

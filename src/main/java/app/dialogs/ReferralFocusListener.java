/*
 * Focus listener that records analytics on focus gain. Each time a view gains focus, it sends
 * "Enter Invite Referral Code" with status "start"; losing focus sends nothing.
 */
package app.dialogs;

import ai.prirolix.switch_android.ui.home.tab4.setting.ReferralActivity;

import android.view.View;

import app.analytics.Analytics;

import com.segment.analytics.Properties;

public final class ReferralFocusListener implements View.OnFocusChangeListener {

     /**
      * Keeps no state, so one shared instance serves every view.
      */
     public static final ReferralFocusListener INSTANCE = new ReferralFocusListener();

    @Override
    public final void onFocusChange(View v, boolean it) {

        if (it) {
                Analytics defaultAnalytics2 = Analytics.INSTANCE;
                Properties properties = new Properties();
                properties.putValue("status", "start");

              defaultAnalytics2.track("Enter Invite Referral Code", properties);
        }
     }
}

package app.events;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;

import android.widget.PopupWindow;
import android.widget.RatingBar;

import app.analytics.AnalyticsManager;
import app.prefs.UserPrefs;
import app.textutil.AppTextUtils;

public final class CallRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final PopupWindow popup;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        String str = this.callId;
        PopupWindow popupWindow = this.popup;
        AnalyticsManager.Companion analyticsTracker = AnalyticsManager.companion;
        com.segment.analytics.g0_2 properties = new com.segment.analytics.g0_2();
        properties.c.put("status", "finish");
        // The cast truncates, so a 3.5 rating is sent as 3.
        properties.c.put("score", Integer.valueOf((int) f));
        properties.c.put("callId", str);
        analyticsTracker.track("Call Rating", properties);
        MyApplication.Companion companion = MyApplication.companion;
        String string = companion.getGlobalApplication().getString(R.string.callRatingThanks);
        AppTextUtils.showToast(string);
        ((UserPrefs) s8.c_2.k(companion.getGlobalApplication())
        .a(y8.q_2.a(UserPrefs.class), null, null)).addRatedCall(str);
        // The call is stored as rated before the popup closes.
        popupWindow.dismiss();
    }

    public final String callId;

    public CallRatingListener(String str, PopupWindow popupWindow2) {
        this.callId = str;
        this.popup = popupWindow2;
    }
}

/*
 * Reacts to a change on a rating bar by sending a "Call Rating" analytics event with the score and
 * call id, thanking the user with a toast, recording the call through UserPrefs and closing the
 * popup. The call id and popup are fixed at construction and read on every change.
 */
package app.events;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;

import android.widget.PopupWindow;
import android.widget.RatingBar;

import app.analytics.Analytics;
import app.prefs.UserPrefs;
import app.textutil.AppTextUtils;
import com.segment.analytics.Properties;
import org.koin.java.KoinJavaComponent;

public final class CallRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final PopupWindow popup;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        String str = this.callId;
        PopupWindow popupWindow = this.popup;
        Analytics analyticsTracker = Analytics.INSTANCE;
        Properties properties = new Properties();
        properties.putValue("status", "finish");
        // The float rating is cut to a whole number, so 3.5 is sent as 3.
        properties.putValue("score", Integer.valueOf((int) f));
        properties.putValue("callId", str);
        analyticsTracker.track("Call Rating", properties);
        MyApplication.Companion companion = MyApplication.Companion;
        String string = companion.getGlobalApplication().getString(R.string.callRatingThanks);
        AppTextUtils.showToast(string);
        ((UserPrefs) KoinJavaComponent.get(UserPrefs.class)).addRatedCall(str);
        popupWindow.dismiss();
    }

    public final String callId;

    public CallRatingListener(String str, PopupWindow popupWindow2) {
        this.callId = str;
        this.popup = popupWindow2;
    }
}

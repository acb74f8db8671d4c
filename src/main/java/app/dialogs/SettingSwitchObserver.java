/*
 * LiveData observer for two switches in AppSettingActivity, chosen by index: 0 handles the
 * marketing-information switch, and any other index handles the switch-notification one. Each new
 * value is compared with the stored preference, which counts as true when absent; an equal value
 * does nothing. Switching on sends the repository a UserConfigs with only that flag set and ties
 * the subscription to the activity. The marketing branch first logs an event with the user id, the
 * time and "on". Switching off sends nothing from here and instead shows an AlarmOffDialog with
 * its own onConfirm handler.
 */
package app.dialogs;

import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.model2.AnalyticsEvent;
import app.model4.UserConfigs;
import app.prefs.PrefKey;
import app.textutil.DateFormats;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import io.reactivex.disposables.Disposable;
import kotlin.collections.MapsKt;

public final class SettingSwitchObserver implements Observer {

    // selects which setting switch this observer handles
    public final int index;
    public final AppSettingActivity activity;

    public  SettingSwitchObserver(AppSettingActivity appsettingactivity , int index) {
       this.index = index;
       this.activity = appsettingactivity;
    }
    @Override
    public final void onChanged(Object obj) {
       switch (index) {
           case 0 : {
               final AppSettingActivity this$0 = activity;
               final Boolean it = (Boolean) obj;
               Intrinsics.checkNotNullParameter(this$0, "this$0");

               // Example: with no stored value, a switch reporting true compares equal, so nothing
               // happens. The switch then reporting false differs and opens the dialog.
               final Object original_value = this$0.getPrefs().getTyped(PrefKey.MARKETING_INFORMATION, Boolean.TRUE);

               boolean areValuesEqual = Intrinsics.areEqual(original_value, it);

               if (!areValuesEqual)
               {
                   // Reached only when the values differ; a null value fails here and throws.
                   Intrinsics.checkNotNullExpressionValue(it, "it");

                   if (it)
                   {
                       final MyApplication.Companion companion0 = MyApplication.Companion;
                       AnalyticsEvent analytics = AnalyticsEvent.marketingPush_Update;
                       // Three properties: user id, the current time, and the fixed state "on".
                       Pair[] properties0 = new Pair[3];
                       final String userId = this$0.getPrefs().getUserId();
                       properties0[0] = new Pair<>("userId", userId);
                       // The timestamp is taken at the moment the new value is observed.
                       final String updateAt = DateFormats.INSTANCE.getDateTimeSecFormat().format(new Date());
                       properties0[1] = new Pair<>("updatedAt", updateAt);
                       properties0[2] = new Pair<>("marketingPush", "on");
                       companion0.sendToFirestore(analytics, MapsKt.mapOf(properties0));
                       // Only the marketing flag is set on this object before it is sent.
                       UserConfigs marketingOn = new UserConfigs();
                       marketingOn.setMARKETING_INFORMATION(true);
                       // Subscribed with no handlers; addTo ties the subscription to the activity.
                       Disposable marketingSubscription = this$0.getRepositoryUserConfigs()
                       .updateUserConfigs(marketingOn).subscribe();

                       Intrinsics.checkNotNullExpressionValue(marketingSubscription, "repositoryUserConfigs.se\u2026             .subscribe()");

                       DisposableExtensions.addTo(marketingSubscription, this$0);
                   }
                   else
                   {
                       // Turning off asks for confirmation first. This branch writes no config and
                       // no preference.
                       AlarmOffDialog alarmoffdialog = new AlarmOffDialog();

                       String adAlarmSettingOff1$String = this$0.getString(R.string.adAlarmSettingOff1);
                       Intrinsics.checkNotNullExpressionValue(adAlarmSettingOff1$String, "getString(R.string.adAlarmSettingOff1)");
                       alarmoffdialog.message.postValue(adAlarmSettingOff1$String);
                       // MarketingPushToggle, given the activity, becomes the dialog's onConfirm.
                       alarmoffdialog.onConfirm = new MarketingPushToggle(this$0);
                       FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                       Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                       alarmoffdialog.show(supportFragmentManager);
                   }
               }
               return;
           }

           default : {
               final AppSettingActivity this$0 = activity;
               final Boolean it = (Boolean) obj;
               Intrinsics.checkNotNullParameter(this$0, "this$0");

               // Same comparison as above, against the switch-notification preference; a missing
               // value again counts as true.
               final Object original_value = this$0.getPrefs().getTyped(PrefKey.SWITCH_NOTIFICATION, Boolean.TRUE);

               boolean areValuesEqual = Intrinsics.areEqual(original_value, it);

               if (!areValuesEqual)
               {
                   Intrinsics.checkNotNullExpressionValue(it, "it");

                   if (it)
                   {
                       // Unlike the marketing branch, no analytics event is sent when this switch
                       // goes on.
                       UserConfigs notificationOn = new UserConfigs();
                       notificationOn.setSWITCH_NOTIFICATION(true);
                       Disposable switchNotificationSubscription = this$0.getRepositoryUserConfigs()
                       .updateUserConfigs(notificationOn)
                       .subscribe();

                       Intrinsics.checkNotNullExpressionValue(switchNotificationSubscription, "repositoryUserConfigs.se\u2026             .subscribe()");
                       DisposableExtensions.addTo(switchNotificationSubscription, this$0);
                   }
                   else
                   {
                       // Same confirmation path, with the alarmSettingOff1 message and
                       // UserConfigToggle as onConfirm.
                       AlarmOffDialog alarmoffdialog = new AlarmOffDialog();

                       String AlarmSettingOff1$String = this$0.getString(R.string.alarmSettingOff1);
                       Intrinsics.checkNotNullExpressionValue(AlarmSettingOff1$String, "getString(R.string.alarmSettingOff1)");
                       alarmoffdialog.message.postValue(AlarmSettingOff1$String);
                       alarmoffdialog.onConfirm = new UserConfigToggle(this$0);
                       FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                       Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                       alarmoffdialog.show(supportFragmentManager);
                   }
               }
               return;
           }
       }
    }
}

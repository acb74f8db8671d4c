/*
 * RxJava consumer holding two call-settings callbacks for CallSettingActivity, picked by index.
 * Index 0 takes loaded UserConfigs and copies call recording and summary into the activity's
 * LiveData. It matches the call language code against LocaleOption values, falling back to EN_US,
 * and saves that language and posts its display name only when it differs from the one stored in
 * preferences. Any other index sends the UserConfigs to the repository and ties the resulting
 * subscription to the activity.
 */
package app.dialogs;

import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.ui.home.tab4.setting.CallSettingActivity;

import app.data.UserConfigRepository;
import app.prefs.UserPrefs;
import app.model2.LocaleOption;
import app.model4.UserConfigs;
import app.prefs.PrefKey;

import kotlin.jvm.internal.Intrinsics;


import java.util.Locale;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class CallSettingConsumer implements Consumer {
    // selects which of the merged callbacks runs
    public final int index;
    public final CallSettingActivity activity;

    public  CallSettingConsumer(CallSettingActivity callsettingactivity , int index) {
       this.index = index;
       this.activity = callsettingactivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {

            case 0 : {
                 final CallSettingActivity this$0 = activity;

                 final UserConfigs it = (UserConfigs) obj;


                 Intrinsics.checkNotNullParameter(this$0, "this$0");
                 // postValue lets this run on whatever thread the stream delivers on; observers
                 // get the values later on the main thread.
                 this$0.isCallEnabled.postValue(it.getCALL_RECORDING());
                 this$0.isVisible.postValue(it.getCALL_SUMMARY());
                 String callLanguage = it.getCALL_LANGUAGE();

                 // A null language code fails this check and throws.
                 Intrinsics.checkNotNullParameter(callLanguage, "code");

                 LocaleOption[] values = LocaleOption.values();

                 int length = values.length;

                 int i = 0;
                 LocaleOption localeOption = null;

                 // first option whose code matches the configured call language
                 while (true) {
                     // Linear scan in declaration order. The first option whose tag equals the
                     // code wins, so a duplicate tag resolves to the earlier option.
                     if (i >= length) {
                         break;
                     }
                     LocaleOption localeOption2 = values[i];
                     i += 1;
                     if (Intrinsics.areEqual(localeOption2.getLocaleTag(), callLanguage)) {
                         localeOption = localeOption2;
                         break;
                     }
                 }
                 // Unmatched codes fall back to EN_US.
                 if (localeOption == null) {
                     localeOption = LocaleOption.EN_US;
                 }

                 UserPrefs settingRepository = this$0.getSettingRepository();

                 PrefKey callLang = PrefKey.CALL_LANGUAGE;

                 // When no call language is stored yet, the device's default locale tag is the
                 // value compared against.
                 String defaultLanguageTag = Locale.getDefault().toLanguageTag();

                 Object defaultValue = defaultLanguageTag;

                 Object obj2 = settingRepository.get(callLang, defaultValue);

                 final Object value = obj2;

                 // Saving only on a difference keeps repeated config loads from saving the same
                 // language again. Example: if the stored tag equals the matched option's tag,
                 // nothing is saved or posted.
                 if (!Intrinsics.areEqual(value, localeOption.getLocaleTag())) {
                         this$0.getAppConfig().saveLanguage(this$0, localeOption, null);
                         this$0.statusText.postValue(localeOption.displayName);
                 }
                 return;
            }
            default : {
                final CallSettingActivity this$0 = activity;
                final UserConfigs it = (UserConfigs) obj;


                Intrinsics.checkNotNullParameter(this$0, "this$0");

                UserConfigRepository userConfigRepository = (UserConfigRepository) this$0.userRepoLazy.getValue();

                Intrinsics.checkNotNullExpressionValue(it, "it");

                // Subscribed without handlers. addTo ties the subscription to the activity.
                Disposable updateSubscription = userConfigRepository.updateUserConfigs(it).subscribe();

                Intrinsics.checkNotNullExpressionValue(updateSubscription, "repositoryUserConfigs.se\u2026serConfig(it).subscribe()");

                DisposableExtensions.addTo(updateSubscription, this$0);
                return;
            }
        }
    }
}

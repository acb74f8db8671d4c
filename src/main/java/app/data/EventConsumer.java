/*
 * Writes each UserConfigs value it receives into the repository's cached UserPrefs through
 * putSettings. Both branches do the same thing, so the type value does not change the result.
 */
package app.data;

import app.model4.UserConfigs;
import app.prefs.UserPrefs;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class EventConsumer implements Consumer {
    /**
     * Only selects between two identical branches.
     */
    public final int type;
    public final UserConfigRepository repository;

    public EventConsumer(UserConfigRepository userConfigRepository, int i) {
        this.type = i;
        this.repository = userConfigRepository;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                UserConfigRepository this$0 = this.repository;
                UserConfigs it = (UserConfigs) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                UserPrefs userPrefs = this$0.repositoryCached;
                // A null value throws here before anything is written, so the cache keeps its
                // previous settings.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                userPrefs.putSettings(it);
                return;
            default:
                UserConfigRepository this$02 = this.repository;
                UserConfigs it2 = (UserConfigs) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                UserPrefs userPrefs2 = this$02.repositoryCached;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                userPrefs2.putSettings(it2);
                return;
        }
    }
}

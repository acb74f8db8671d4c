package redirection;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import ui.DialogHolder;

/**
 * Hooks of the account-page redirection request (AccountInfoBinding2): nothing runs on subscribe,
 * and the loading dialog shown before the request is dismissed once it ends.
 */
public final class RedirectionCallbacks {
    public static final Consumer<Disposable> ON_SUBSCRIBE = Functions.emptyConsumer();
    public static final Action ON_FINALLY = DialogHolder::dismiss;
}

package disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

/**
 * A Disposable container that stores a strong reference to a Runnable
 * and clears it (setting it to null) and runs it as part of the disposal.
 *
 * @param <T> the contained resource type
 */
public abstract class DisposableReference<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public DisposableReference(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    /**
     * The constructor rejects null, so a new instance starts out not disposed.
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet gives the value to exactly one caller, so the value runs at most once even
            // under concurrent dispose calls.
            T value = getAndSet(null);
            if (value != null) {
                ((Runnable) value).run();
            }
        }
    }
}

/*
 * Rejects offer like a drain-only queue base, and as an AtomicInteger it also gives subclasses an
 * atomic counter that lives alongside the QueueDisposable contract.
 */
package observers;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class AbstractWipCounter<T> extends AtomicInteger implements QueueDisposable<T> {

    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

/*
 * Base for QueueDisposable types that are only drained, never fed through offer, which always
 * throws UnsupportedOperationException.
 */
package observers;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class AbstractNoOfferQueue<T> implements QueueDisposable<T> {

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

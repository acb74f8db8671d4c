/*
 * Adapts a Single to a success Consumer and an error Consumer, keeping the upstream Disposable in
 * itself so it doubles as the subscription handle. Each terminal signal first marks the state
 * DISPOSED, without disposing upstream, and then calls the matching consumer. Exceptions from
 * either consumer go to RxJavaPlugins, except fatal ones, which throwIfFatal rethrows.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable {

    private static final long serialVersionUID = -7012088219455310787L;

    public final Consumer<? super T> onSuccessConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;

    public ConsumerSingleObserver(Consumer<? super T> onSuccessConsumer, Consumer<? super Throwable> onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void onError(Throwable t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(t);
        } catch (Throwable ex) {
            // A failure that passes throwIfFatal is wrapped in CompositeException together with the original
            // error t.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(t, ex));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first handle is kept; a repeat subscription is disposed and reported by
        // setOnce.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onSuccess(T t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccessConsumer.accept(t);
        } catch (Throwable ex) {
            // A failing success consumer is not passed to the error consumer; it reaches only
            // RxJavaPlugins.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }
}

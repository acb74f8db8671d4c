/*
 * Adapts an Observable to four callbacks for next, error, complete and subscribe, and stores the
 * upstream Disposable as its own AtomicReference value. The DISPOSED marker doubles as the
 * terminal flag: once it is set, onNext and onComplete do nothing and onError passes errors to
 * RxJavaPlugins. Non-fatal failures from the subscribe or next callbacks become an error signal,
 * and those from the error or complete callbacks go to RxJavaPlugins.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class LambdaObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer<? super Disposable> onSubscribeConsumer;

    public LambdaObserver(Consumer<? super T> onNextConsumer,
                          Consumer<? super Throwable> onErrorConsumer,
                          Action onCompleteAction,
                          Consumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onError(Throwable t) {
        // Once the state is DISPOSED, after a terminal signal or dispose, a further error bypasses
        // the consumer and goes to RxJavaPlugins.onError.
        if (get() == DisposableHelper.DISPOSED) {
            RxJavaPlugins.onError(t);
            return;
        } else {
            // Marking DISPOSED before the consumer runs means that any onNext, onComplete or
            // repeat onError the consumer triggers is ignored or sent to plugins.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the consumer's failure are kept together in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // If the subscribe consumer throws, d is disposed and the failure is routed through onError(e)
        // to the error consumer.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                d.dispose();
                onError(e);
            }
        }
    }

    /**
     * True after onError or onComplete as well as after dispose, since all three leave DISPOSED.
     */
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            // Completion marks DISPOSED first, so a failing action can only go to plugins and no
            // error signal follows.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Items arriving after dispose or a terminal signal are dropped without reaching the
        // consumer.
        if (get() != DisposableHelper.DISPOSED) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                // A throwing onNext consumer disposes the held handle and becomes an error signal
                // through onError(e).
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }
}

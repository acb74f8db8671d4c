/*
 * Subscribes to a Completable with no callbacks and holds the upstream Disposable as its own
 * AtomicReference value, so dispose and isDisposed act on that held handle.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Completion only marks this DISPOSED. An error is wrapped in OnErrorNotImplementedException and
 * handed to RxJavaPlugins.onError.
 */
public final class CompletableEmptyObserver extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable {

    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public void onError(Throwable e) {
        // Marks DISPOSED before reporting, so isDisposed is already true while the plugin handler
        // runs.
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first handle only; a second one is disposed and reported to
        // RxJavaPlugins.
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
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }
}

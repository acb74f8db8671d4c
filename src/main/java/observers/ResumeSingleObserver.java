/*
 * Forwards a Single's success and error to downstream, while putting each new upstream Disposable
 * into a shared parent reference, so whoever holds parent can dispose the current source.
 */
package observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ResumeSingleObserver<T> implements SingleObserver<T> {

    public final AtomicReference<Disposable> parent;

    public final SingleObserver<? super T> downstream;

    public ResumeSingleObserver(AtomicReference<Disposable> parent, SingleObserver<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps in d without disposing the previous handle; if parent already holds
        // DISPOSED, d is disposed instead.
        DisposableHelper.replace(this.parent, d);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }
}

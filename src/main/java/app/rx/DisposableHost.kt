package app.rx

import io.reactivex.disposables.Disposable

/**
 * Host interface for components that manage disposables.
 */
interface DisposableHost {
    /**
     * Disposes the given disposable when this component is destroyed.
     */
    fun Disposable.disposeOnDestroy()

    /**
     * Disposes the given disposable when this component is paused.
     */
    fun Disposable.disposeOnPause()
}

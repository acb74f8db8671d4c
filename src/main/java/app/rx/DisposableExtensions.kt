@file:JvmName("DisposableExtensions")

package app.rx

import com.redbible.baseview.Disposer
import io.reactivex.disposables.Disposable

/**
 * Hands this to the owner, which disposes it when it is destroyed.
 */
fun Disposable.addTo(disposer: Disposer): Disposable {
    disposer.disposeOnDestroy(this)
    return this
}

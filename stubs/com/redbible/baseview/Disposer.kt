// Stand-in for the unpublished library com.redbible.baseview: a holder that disposes what it is given on pause or destroy.
package com.redbible.baseview

import io.reactivex.disposables.Disposable

interface Disposer {
    fun disposeOnPause(disposable: Disposable)

    fun disposeOnDestroy(disposable: Disposable)
}

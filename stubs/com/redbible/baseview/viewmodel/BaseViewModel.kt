// Stand-in for the unpublished library com.redbible.baseview: the base view model, following the lifecycle it is bound to.
package com.redbible.baseview.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.redbible.baseview.Disposer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel(), LifecycleObserver, Disposer {

    private val pauseDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun disposeOnPause(disposable: Disposable) {
        pauseDisposables.add(disposable)
    }

    override fun disposeOnDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreated() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        pauseDisposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        destroyDisposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        pauseDisposables.clear()
        destroyDisposables.clear()
    }
}

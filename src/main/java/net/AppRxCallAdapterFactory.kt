/*
 * Concrete subclass of RxCallAdapterFactory that adds no behaviour of its own.
 */
package net

class AppRxCallAdapterFactory : RxCallAdapterFactory()

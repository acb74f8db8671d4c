/*
 * Mutable property reference that forwards delegate, getter and setter lookups to the object from
 * getReflected(), cast to KMutableProperty0. computeReflected forces Reflection's factory to
 * initialise and then returns the reference itself instead of a factory result. invoke() reads the
 * value through get(), which subclasses provide.
 */
package app.collections;

import java.util.Objects;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class DelegatingPropertyReference extends AbstractPropertyReference implements KMutableProperty0 {

    public DelegatingPropertyReference(){}
    public DelegatingPropertyReference(Object receiver) {
        super(receiver);
    }
    public DelegatingPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        Objects.requireNonNull(Reflection.factory);
        return this;
    }
    @Override public Object getDelegate() {
        return ((KMutableProperty0) getReflected()).getDelegate();
    }
    @Override public KProperty0.Getter getGetter() {
        return ((KMutableProperty0) getReflected()).getGetter();
    }

    @Override public KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0) getReflected()).getSetter();
    }

    @Override
    public Object invoke() {
        return get();
    }
}

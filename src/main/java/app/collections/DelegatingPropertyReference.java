package app.collections;

import java.util.Objects;

public abstract class DelegatingPropertyReference extends AbstractPropertyReference implements d9.f_2 {

    public DelegatingPropertyReference(){}
    public DelegatingPropertyReference(Object receiver) {
        super(receiver);
    }
    public DelegatingPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public d9.b_2 computeReflected() {
        // Always returns this object itself; reading Reflection.factory only makes sure the
        // Reflection class and its factory are set up first.
        Objects.requireNonNull(Reflection.factory);
        return this;
    }
    @Override public Object getDelegate() {
        return ((d9.f_2) getReflected()).getDelegate();
    }
    @Override public d9.h_2.a_2 getGetter() {
        return ((d9.f_2) getReflected()).getGetter();
    }

    @Override public d9.f_2.a_2 getSetter() {
        return ((d9.f_2) getReflected()).getSetter();
    }

    /**
     * A call with no arguments reads the property through get().
     */
    @Override
    public Object invoke() {
        return get();
    }
}

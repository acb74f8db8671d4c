/*
 * Base for Kotlin property references. It keeps owner, name, signature and bound receiver in
 * CallableReference and answers isConst and isLateinit from the reflected KProperty. Equality and
 * hashing use those stored values directly. toString asks compute() for the reflected object and
 * falls back to a fixed message when that object is the reference itself.
 */
package app.collections;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceBase extends CallableReference implements KProperty {

    public PropertyReferenceBase(){}
    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags reaches CallableReference, as a boolean: flags 3 gives true and
        // flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1)  == 1);
    }

    @Override
    public KProperty getReflected() {
        // Casts whatever the inherited lookup returns; a result that is not a KProperty throws
        // ClassCastException.
        return (KProperty) super.getReflected();
    }

    @Override
    public boolean isConst() {
        return getReflected().isConst();
    }

    @Override
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // Two references are equal when owner, name, signature and bound receiver all match;
        // another KProperty is compared against the computed object instead.
        if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase that = (PropertyReferenceBase) other;
            return getOwner().equals(that.getOwner()) &&
                    getName().equals(that.getName()) &&
                    getSignature().equals(that.getSignature()) &&
                    Intrinsics.areEqual(getBoundReceiver(), that.getBoundReceiver());
        }
        else if (other instanceof KProperty) {
            return other.equals(compute());
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash. This still agrees with equals, because equal
        // references share owner, name and signature.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable reflect = compute();
        // For DelegatingPropertyReference subclasses computeReflected returns this, so the
        // fallback is used, for example "property count (Kotlin reflection is not available)".
        return reflect != this ? reflect.toString() :
                "property " + getName() + " (Kotlin reflection is not available)";
    }

}

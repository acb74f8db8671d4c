/*
 * Passes each of its three constructor forms straight to PropertyReferenceBase and adds no state
 * or behaviour of its own.
 */
package app.collections;

public abstract class AbstractPropertyReference extends PropertyReferenceBase {
    public AbstractPropertyReference(){}
    public AbstractPropertyReference(Object receiver) {
        super(receiver);
    }
    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}

/*
 * Concrete mutable property reference. Two constructors bind no receiver, passing NO_RECEIVER, and
 * the third takes an explicit receiver. get and set throw instead of reading or writing a value,
 * so a caller must not rely on them here.
 */
package app.collections;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class MutablePropertyReference extends DelegatingPropertyReference {

    @Override
    public Object get() {
        throw null;
    }

    public void set(Object value) {
        throw null;
    }

    /**
     * owner must be a ClassBasedDeclarationContainer, or the cast throws ClassCastException. Its
     * Java class becomes the stored owner.
     */
    public MutablePropertyReference(KDeclarationContainer owner,
                                    String name,
                                    String signature) {
        // flags becomes 1 when owner is not a KClass, else 0, and PropertyReferenceBase keeps only
        // that lowest bit.
        super(NO_RECEIVER,
                ((ClassBasedDeclarationContainer) owner).getJClass(),
                name, signature,
                !(owner instanceof KClass) ? 1 : 0);
    }
    public MutablePropertyReference(Class owner, String name, String signature, int flags) {
        super(NO_RECEIVER, owner, name, signature, flags);
    }
    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

}

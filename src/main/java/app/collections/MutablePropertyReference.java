package app.collections;

public class MutablePropertyReference extends DelegatingPropertyReference {

    @Override
    public Object get() {
        throw null;
    }

    public void set(Object value) {
        throw null;
    }

    public MutablePropertyReference(d9.d_2 owner,
                                    String name,
                                    String signature) {
        // flags becomes 1 when owner is not a d9.c_2, else 0, and PropertyReferenceBase keeps only
        // that lowest bit.
        super(NO_RECEIVER,
                ((y8.c_2) owner).b(),
                name, signature,
                !(owner instanceof d9.c_2) ? 1 : 0);
    }
    public MutablePropertyReference(Class owner, String name, String signature, int flags) {
        super(NO_RECEIVER, owner, name, signature, flags);
    }
    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

}

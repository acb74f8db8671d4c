package app.collections;

import java.util.Objects;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {

    public static final ReflectionFactory factory;

    // Uses the full reflection factory when it is on the class path, else the basic one
    static {
        ReflectionFactory tmpFactory = null;
        try {
            // Only these four failures fall back to the basic factory; anything else thrown here
            // makes class initialization fail.
            tmpFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {}
        factory = tmpFactory != null ? tmpFactory : new ReflectionFactory();
    }

    /**
     * Shared zero-length array.
     */
    public static final KClass EMPTY_K_CLASSES[] = new KClass[0];

    public static KClass createKotlinClass(Class cls)                   {
        Objects.requireNonNull(Reflection.factory);
        // Always wraps cls in ClassReference, whichever factory was picked.
        return new ClassReference(cls);
    }
}

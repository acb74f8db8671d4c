package app.collections;

import java.util.Objects;

public class Reflection {

    public static final y8.r_2 factory;

    // Uses the full reflection factory when it is on the class path, else the basic one
    static {
        y8.r_2 tmpFactory = null;
        try {
            // Only these four failures fall back to the basic factory; anything else thrown here
            // makes class initialization fail.
            tmpFactory = (y8.r_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {}
        factory = tmpFactory != null ? tmpFactory : new y8.r_2();
    }

    /**
     * Shared zero-length array.
     */
    public static final d9.c_2 EMPTY_K_CLASSES[] = new d9.c_2[0];

    public static d9.c_2 createKotlinClass(Class cls)                   {
        Objects.requireNonNull(Reflection.factory);
        // Always wraps cls in y8.d_2, whichever factory was picked.
        return new y8.d_2(cls);
    }
}

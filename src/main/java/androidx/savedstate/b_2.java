/*
 * Restores and saves the state kept in field b, keyed by the owner's lifecycle. a() must run once,
 * while that lifecycle is still INITIALIZED: it adds two lifecycle observers and copies the nested
 * bundle stored under the shared key into b.b_4. b() writes that restored bundle back out under
 * the same key, with a fresh bundle from each entry of b.a laid over it.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.i_2;

import java.util.Map;

/** Controls {@link a_2} and performs restoration and saving */
public final class b_2 {
    public final c_2 a;
    public final a_2 b;

    public b_2(c_2 owner) {
        a = owner;
        b = new a_2();
    }

    /**
     * Restores the registry. Must be called while the owner's lifecycle is still INITIALIZED.
     *
     * @param savedState State bundle with data to restore
     */
    public void a(Bundle savedState) {
        i_2 lifecycle = a.getLifecycle();
        if (lifecycle.b() != i_2.c_2.INITIALIZED) {
            throw new IllegalStateException(
                    "Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(a));
        a_2 registry = b;
        // The c flag makes a second call throw, and it is set only after both observers have been
        // added.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.b_4 = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void b(Bundle outBundle) {
        a_2 registry = b;
        Bundle components = new Bundle();
        Bundle restored = registry.b_4;
        if (restored != null) {
            // Restored entries are copied first, so an entry in b.a with the same key replaces the
            // old value, while keys that appear only in the restored bundle are saved again
            // unchanged.
            components.putAll(restored);
        }
        s0.b_2.d_2 iterator = registry.a.b();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a_2.b_2) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}

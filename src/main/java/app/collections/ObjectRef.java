/*
 * Mutable holder for one object reference; toString uses String.valueOf, so a null element prints
 * as null.
 */
package app.collections;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}

/*
 * Mutable holder for one long; toString gives the plain decimal value.
 */
package app.collections;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class LongRef implements Serializable {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}

/*
 * Mutable holder for one int; toString gives the plain decimal value.
 */
package app.collections;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class IntRef implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}

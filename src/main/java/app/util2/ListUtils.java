/*
 * Gets the i-th item from the end: i = 1 gives the last.
 */
package app.util2;

import java.util.List;

public final class ListUtils {
    public static Object getNthFromEnd(List list, int i) {
        return list.get(list.size() - i);
    }
}

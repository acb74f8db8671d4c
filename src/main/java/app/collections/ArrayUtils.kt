package app.collections

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

/**
 * General utility methods for arrays and collections.
 */
object ArrayUtils {
    /** A shared empty array. */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Converts a collection to an array. The new array contains the elements returned by the
     * collection's iterator, in the same order. If the collection size changes while this
     * method is running, the array may be larger or smaller than the collection's size.
     *
     * @param c the collection to copy
     * @return an array object containing the collection's elements
     */
    @JvmStatic
    fun toArray(c: Collection<*>): Array<Any?> {
        val size = c.size
        // An empty collection always returns the shared EMPTY_ARRAY, never a new array.
        if (size == 0) return EMPTY_ARRAY
        val iter = c.iterator()
        // The size may be stale if the collection changed; the iterator decides the element count.
        if (!iter.hasNext()) return EMPTY_ARRAY
        var r = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            r[i++] = iter.next()
            // The array is full: return it if the iterator is done, otherwise grow it.
            if (r.size <= i) {
                if (!iter.hasNext()) return r
                // Grow by a factor of 3/2; on overflow use the largest allowed size.
                var newSize = i * 3 + 1 ushr 1
                // Example: i = 10 gives (30 + 1) ushr 1 = 15. If i * 3 overflows, newSize is not
                // above i, so the maximum size is used instead.
                if (newSize <= i) {
                    if (i >= 0x7ffffffd) throw OutOfMemoryError()
                    newSize = 0x7ffffffd
                }
                r = Arrays.copyOf<Any?>(r, newSize)
            } else if (!iter.hasNext()) {
                // The iterator ended early, so trim to the i elements actually read.
                return Arrays.copyOf<Any?>(r, i)
            }
        }
    }

    /**
     * Converts a collection to an array. The new array contains the elements returned by the
     * collection's iterator, in the same order.
     *
     * @param c the collection to copy
     * @param r the array into which the elements of this list are to be stored, if it is big enough;
     * otherwise, the elements are stored into a new array.
     * @return an array object containing the collection's elements
     */
    @JvmStatic
    fun toArray(c: Collection<*>, r: Array<Any?>): Array<Any?> {
        val size = c.size
        // As in the one-argument form, an empty collection stores nothing and returns r itself.
        if (size == 0) {
            // no elements to store; null-terminate the given array
            if (r.isNotEmpty()) {
                r[0] = null
            }
            return r
        }
        val iter = c.iterator()
        if (!iter.hasNext()) {
            // no elements to store; null-terminate the given array
            if (r.isNotEmpty()) {
                r[0] = null
            }
            return r
        }

        var j = 0
        // local variable for the array as it may get resized
        var result: Array<Any?>
        // A new array keeps r's runtime component type, so the result has the same array type as
        // r.
        if (size <= r.size) {
            // the passed-in array is sufficient
            result = r
        } else  {
            // array was too small, so allocate one of the same component type
            val componentType = r.javaClass.componentType
            @Suppress("UNCHECKED_CAST")
            result = ReflectArray.newInstance(componentType, size) as Array<Any?>
        }

        while (true) {
            result[j++] = iter.next()
            if (result.size <= j) {
                if (!iter.hasNext()) return result
                // Grow by a factor of 3/2; on overflow use the largest allowed size.
                var newSize = j * 3 + 1 ushr 1
                if (newSize <= j) {
                    // Example: j = 10 grows to 15; past the maximum size there is no room left.
                    if (j >= 0x7ffffffd) throw OutOfMemoryError()
                    newSize = 0x7ffffffd
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iter.hasNext()) {
                // j is below r.size here, because a full array returns earlier, so r[j] is in
                // bounds.
                if (result === r) {
                    // the elements went into the given array; null-terminate it
                    r[j] = null
                } else {
                    // The array was allocated or grown here, so trim it to the j elements read.
                    result = Arrays.copyOf(result, j)
                }
                return result
            }
        }
    }
}

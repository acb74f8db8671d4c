/*
 * Walks an array from front to back through a public index cursor.
 */
package app.collections

/**
 * An iterator over an array.
 */
class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so a failed next() leaves index unchanged; for example, it
            // stays at 3 for a 3-element array.
            index--
            throw java.util.NoSuchElementException(e.message)
        }

    }
}

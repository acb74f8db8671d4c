/*
 * Supplies the calling thread's ThreadLocalRandom, fetched again on each read of the property.
 */
package app.util

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomBase() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}

/*
 * Wraps a no-argument action and forwards each call to it.
 */
package ui2

class Function0Adapter(private val action: Function0<Unit>): Function0<Unit> {

    override fun invoke() {

        action()
    }
}

/*
 * Three-argument function that always returns its second argument, so (3, 7, true) gives 7.
 */
package app.billing.dialog

object PickSecondIntFunction : (Int, Int, Boolean) -> Int {
    /**@return Second parameter.*/
    override operator fun invoke(first: Int, second: Int, flag: Boolean): Int {

        return second
    }
}

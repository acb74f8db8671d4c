/*
 * Two charge kinds; getAll returns both, in declaration order.
 */
package app.model2

enum class ChargeType {
    value,
    rate;

    companion object {
        fun getAll(): Array<ChargeType> {
            return arrayOf(value, rate)
        }
    }
}

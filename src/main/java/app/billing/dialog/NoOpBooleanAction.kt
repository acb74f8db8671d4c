/*
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
package app.billing.dialog

object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(legacyAckEnabled: Boolean) {

    }
}

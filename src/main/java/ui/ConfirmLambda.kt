package ui

// The confirm action of PlanDialogs' re-verification dialog: runs the wrapped action.
class ConfirmLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

package app.login.listeners

import ai.prirolix.switch_android.ui.login.LoginActivity

/**
 * A required permission is missing: asks for them again.
 */
class PermissionDeniedAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.requestRequiredPermissions()
    }
}

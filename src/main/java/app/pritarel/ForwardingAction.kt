package app.pritarel

import app.model4.UserRaw
import app.prefs.PrefKey
import io.reactivex.functions.Consumer
import ui.DialogHolder

/**
 * After the forwarding sheet's request refreshed the user: kind 0 marks forwarding on, any other
 * kind marks it off; the loading dialog and the sheet close.
 */
class ForwardingAction(private val dialog: BottomPritaRelFragment, private val kind: Int) : Consumer<UserRaw> {
    override fun accept(user: UserRaw) {
        val forwarding = kind == 0
        dialog.prefs.value.put(PrefKey.IS_FORWARDING, forwarding)
        dialog.viewModel.userRaw.value = user
        dialog.viewModel.forwardingLiveData.value = forwarding
        DialogHolder.dialog?.dismiss()
        dialog.dismiss()
    }
}

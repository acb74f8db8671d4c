package app.ui.survey

import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import ui.DialogHolder

object DismissDialogAction : () -> Unit {
    /**
     * Does nothing when DialogHolder holds no dialog.
     */
    override fun invoke() {
        DialogHolder.dialog?.let {
            m7.m_2.m(it)
                    .o(n7.a_2.a())
                    .r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4)
        }
    }
}

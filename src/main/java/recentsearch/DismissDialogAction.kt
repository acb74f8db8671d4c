package recentsearch

import app.callbacks.RxActionConsumer
import kotlin.jvm.internal.Lambda
import app.textutil.ActionConsumer
import ui.DialogHolder

object DismissDialogAction: Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * The flag is ignored; nothing happens when no dialog is held.
     */
    override fun invoke(p1: Boolean) {
		DialogHolder.dialog?.let {
			m7.m_2.m(it)
				.o(n7.a_2.a())
				.r(RxActionConsumer.dismissHandler,
					ActionConsumer.defaultErrorConsumer,
					t7.a_2.c,
					t7.a_2.d_4)
		}
	}
}

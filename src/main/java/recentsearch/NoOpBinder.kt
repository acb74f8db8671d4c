/*
 * Binder for simple views that need no data; invoke does nothing and returns Unit.
 */
package recentsearch

import app.databinding.SimpleViewBinding
import kotlin.jvm.internal.Lambda
import app.model3.SearchViewData

object NoOpBinder : Lambda<Unit>(2), (SimpleViewBinding, SearchViewData) -> Unit {
    override fun invoke(p1: SimpleViewBinding, p2: SearchViewData) = Unit
}

package ui2

import app.databinding.ListItemBinding
import app.model3.Tutorial

/**
 * Binds a tutorial page to its list item layout.
 */
object BindingLambda : Function2<ListItemBinding, Tutorial, Unit> {

    /**
     * This is a stateless object, so one instance serves every page binding.
     */
    override fun invoke(binding: ListItemBinding, tutorial: Tutorial) {
        binding.listItem = tutorial
    }
}

/*
 * Binds one area row by giving the row's binding the fragment as its state and the Area as its
 * view model.
 */
package app.ui.number

import app.databinding.DualViewModelBinding
import app.model3.Area
import kotlin.jvm.internal.Lambda

class ListConfigurer(private val fragment: AreaCodeFragment) : Lambda<Unit>(2),
    (DualViewModelBinding, Area) -> Unit {

    override fun invoke(binding: DualViewModelBinding, vm: Area) {
        binding.setState(fragment)
        binding.setViewModel(vm)
    }
}

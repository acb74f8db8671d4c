/*
 * Builds a NoteAddViewModel for Koin by resolving its single constructor dependency from the
 * scope, ignoring any injection parameters.
 */
package app.di

import ai.prirolix.switch_android.ui.note.NoteAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoteAddViewModelFactory : Function2<Scope, ParametersHolder, NoteAddViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoteAddViewModel {
        return NoteAddViewModel(scope.get())
    }
}

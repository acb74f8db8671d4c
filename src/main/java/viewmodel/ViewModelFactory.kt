/*
 * ViewModel factory that resolves view models from a Koin scope using stored parameters.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

class ViewModelFactory<T : ViewModel>(
    private val creator: Scope,
    private val params: ViewModelParameter<T>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not used; the instance comes from params, then is cast to the requested
        // type.
        return creator.get(params.clazz, params.qualifier, params.parameters) as T
    }
}

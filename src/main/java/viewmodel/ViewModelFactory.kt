package viewmodel

import androidx.lifecycle.b0_2
import androidx.lifecycle.c0_2
import app.ui.utils.CreationParams
import di.Scope

class ViewModelFactory<T : b0_2>(
    private val creator: Scope,
    private val params: CreationParams
) : c0_2.b_2 {

    override fun <T : b0_2> a(modelClass: Class<T>): T {
        // The modelClass argument is ignored: params choose the created type, and the cast is
        // unchecked.
        return creator.create(params.clazz, params.qualifier, params.parameters) as T
    }
}

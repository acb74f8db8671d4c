package adapters

import android.view.View
import app.databinding.BindingAdapters

// The root view's binding under the name the contact selection screen uses
object RootViewAdapter {
    @JvmStatic fun bindRoot(view: View) = BindingAdapters.setHideNavigationWhenKeyboard(view)
}

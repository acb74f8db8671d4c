/*
 * Binds one banner row by setting the fragment as item data and the Alarm as the item.
 */
package home.fragments

import app.databinding.ViewModelBinding
import app.model4.Alarm

class BannerListBinder(val fragment: BannersFragment) :  Function2<ViewModelBinding, Alarm, Unit>{
    override fun invoke(viewModelBinding: ViewModelBinding, item: Alarm) {
        viewModelBinding.setItemData(fragment)
        viewModelBinding.setItem(item)
    }
}

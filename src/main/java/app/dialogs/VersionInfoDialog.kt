/*
 * A dialog that binds itself to its layout and shows the installed app's versionName as its text.
 * If no activity is attached, the text stays unset.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.ItemStringBinding

class VersionInfoDialog : BaseDialog<ItemStringBinding>(R.layout.dialog_version_info) {

    override fun onBind(binding: ItemStringBinding) {
        binding.viewModel = this
        activity?.also {
            binding.text = it.packageManager?.getPackageInfo(it.packageName, 0)?.versionName
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

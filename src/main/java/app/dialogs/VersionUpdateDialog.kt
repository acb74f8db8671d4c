/*
 * A dialog that gives its layout two LiveData values. versionName is read from the installed
 * package on bind. userData is copied from the "data" argument.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.GroupBinding

class VersionUpdateDialog : BaseDialog<GroupBinding>(R.layout.dialog_version_update) {

    @JvmField val versionName = MutableLiveData<String>()

    @JvmField val userData = MutableLiveData<String>()

    override fun onBind(binding: GroupBinding) {
        binding.group = this
        activity?.also {
            versionName.value = it.packageManager?.getPackageInfo(it.packageName, 0)?.versionName
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupProperties(arguments: Bundle?) {
        super.setupProperties(arguments)
        // If the arguments or the "data" key are missing, userData is null.
        userData.value = arguments?.getString("data")
    }
}

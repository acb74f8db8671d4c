/*
 * Shows one notice, held in selectedNotice for the layout. setupProperties chooses the notice in
 * one of two ways. When the bundle has a non-empty "title", it loads recent notices and takes the
 * first one with that title. Otherwise it takes the serialized notice under "data" and records
 * that notice's id as read in UserPrefs.
 */
package ai.prirolix.switch_android.ui.notices

import app.rx.addTo
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.NoticesDetailBinding
import app.model4.Notice
import org.koin.android.ext.android.inject
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.data.AuthRepository

class NoticesDetailActivity :
    BaseDataBindingActivity<NoticesDetailBinding>(R.layout.activity_notices_detail) {
    val cachedRepository by inject<UserPrefs>()
    private val authRepository by inject<AuthRepository>()
    @JvmField val selectedNotice = MutableLiveData<Notice.Notices>()
    override fun onBind(binding: NoticesDetailBinding) {
        binding as NoticesDetailBinding
        binding.activity = this
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        // A null bundle or a missing key both give "", which sends control to the "data" branch.
        val title = savedInstanceState?.getString("title") ?: ""
        if (title.isNotEmpty()) {
            title.let {
                // The first notice whose title matches exactly is chosen; if none match,
                // selectedNotice stays unset.
                authRepository.getRecentCalls().subscribe { notices ->
                    notices?.firstOrNull { notice -> notice.title == title }?.let { selectedNotice.postValue(it) }
                }.addTo(this)
            }
        } else {
            (savedInstanceState?.getSerializable("data") as Notice.Notices).let { notice ->
                selectedNotice.postValue(notice)
                // read notice ids are stored as one string joined by "&"
                cachedRepository.readNotices.split("&").let { ids ->
                    if (!ids.contains(notice.id))
                        // For example, the stored value "a&b" and notice id "c" become "a&b&c"; an
                        // id that is already present leaves the preference unchanged.
                        cachedRepository.put(PrefKey.READ_NOTICES, ids.plusElement(notice.id).joinToString("&"))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

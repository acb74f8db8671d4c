package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.MyApplication
import com.google.android.play.core.review.ReviewManagerFactory
import com.redbible.baseview.viewmodel.BaseViewModel
import app.data.CallRepository
import app.prefs.UserPrefs

class ReviewViewModel(
    private val repositoryCached: UserPrefs, repositoryCall: CallRepository
): BaseViewModel() {
    /**
     * It is built from the application context, so it holds no activity reference.
     */
    private val reviewManager = ReviewManagerFactory.create(MyApplication.globalApplicationContext)
    private val minLaunchCount = 3
    var reviewRequested = false
}

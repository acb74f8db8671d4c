package home.fragments

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity
import app.util3.Function0
import app.callbacks.ActivityLauncher

class SurveyNavigator(val tabFragment: Tab4Fragment) : Function0<Unit>{
    override fun invoke() {
        // Falls back to requireActivity when context is null. This throws if the fragment is
        // detached.
        ActivityLauncher.launch(
            ActivityNavigator(tabFragment.context ?: tabFragment.requireActivity(), null),
            SurveyActivity::class.java
        )
    }
}

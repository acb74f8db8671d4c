/*
 * Opens SurveyActivity using the tab fragment's context, or its activity if the context is null;
 * requireActivity throws when the fragment is detached.
 */
package home.fragments

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity

class SurveyNavigator(val tabFragment: Tab4Fragment) : Function0<Unit>{
    override fun invoke() {
        ActivityNavigator(tabFragment.context ?: tabFragment.requireActivity(), null)
            .MyIntent(SurveyActivity::class.java).start()
    }
}

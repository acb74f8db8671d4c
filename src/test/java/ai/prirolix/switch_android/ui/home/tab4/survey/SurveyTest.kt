package ai.prirolix.switch_android.ui.home.tab4.survey

import ai.prirolix.switch_android.R
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.ChoiceDialogBinding
import app.databinding.SurveyBinding
import app.databinding.SurveyQuestionBinding
import app.databinding.Tab4FragmentBinding2
import app.ui.survey.SurveySelectDialog
import home.fragments.Tab4Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.openMyInfoTab
import testing.startSignedIn
import testing.stopApp
import testing.viewWithText

// The survey, opened from the My-info tab: an "Other" answer without its text is refused with the
// survey's own message; answered in full, it is submitted and the server holds the answers.
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun <T : View> first(view: View, type: Class<T>): T? = when {
        type.isInstance(view) && view.visibility == View.VISIBLE -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun aSurveyIsCheckedAndSubmitted() {
        val main = openMyInfoTab().get()
        val tab4 = main.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single()
        (tab4.binding as Tab4FragmentBinding2).surveyItem.performClick()
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val binding = survey.binding as app.databinding.SurveyActivityBinding2
        val list = binding.questionList
        assertEquals(2, list.adapter!!.itemCount)

        // First question: pick "Other" and confirm without saying what
        val single = DataBindingUtil.getBinding<SurveyQuestionBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        single.answerToggleView.performClick()
        idle(300)
        val dialog = survey.supportFragmentManager.fragments.filterIsInstance<SurveySelectDialog>().single()
        val dialogView = dialog.dialog!!.window!!.decorView
        viewWithText(dialogView, "Other", visibleOnly = true)!!.performClick()
        idle(300)
        val choice = dialog.binding as ChoiceDialogBinding
        choice.submitButton.performClick()
        idle(300)
        assertEquals(survey.getString(R.string.inputText), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        // Say what, then confirm
        first(dialogView, EditText::class.java)!!.setText("Sales calls")
        choice.submitButton.performClick()
        idle(300)

        // Second question: free text
        val text = DataBindingUtil.getBinding<SurveyBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        text.answerInput.setText("Faster transcripts")
        idle(300)
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()
        idle()

        val held = synchronized(server) { server.account("demo@example.com").getAsJsonObject("surveyAnswers").deepCopy() }
        val answers = held.getAsJsonArray("answers").map { it.asJsonObject }
        assertEquals(2, answers.size)
        assertTrue(answers[0].toString(), answers[0].toString().contains("custom") && answers[0].toString().contains("Sales calls"))
        assertTrue(answers[1].toString(), answers[1].toString().contains("Faster transcripts"))
        assertEquals(survey.getString(R.string.updateUserData), ShadowToast.getTextOfLatestToast())
        assertTrue(survey.isFinishing)
    }
}

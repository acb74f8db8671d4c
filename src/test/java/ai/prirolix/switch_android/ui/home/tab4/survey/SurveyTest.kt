/*
 * Drives the survey screen end to end under Robolectric. setUp signs in and keeps the returned
 * server, and tearDown passes that same server to stopApp. The test goes from the My-info tab into
 * the survey activity. It answers each question through the data binding of its list row, then
 * checks both the stored answers and the screen's final toast. The two rows are reached by adapter
 * position, so the test depends on the survey's question order.
 */
package ai.prirolix.switch_android.ui.home.tab4.survey

import ai.prirolix.switch_android.R
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.ChoiceDialogBinding
import app.databinding.SurveyBinding
import app.databinding.SurveyQuestionBinding
import app.ui.survey.SurveySelectDialog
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
import testing.tap
import testing.picture
import testing.myInfoTab
import testing.type
import testing.viewWithText

// The survey, opened from the My-info tab: an "Other" answer without its text is refused with the
// survey's own message; answered in full, it is submitted and the server holds the answers.
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    /**
     * Assigned in setUp before each test. The test reads it later for the stored account data.
     */
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * Searches depth first, in child order, and returns the first view that is a visible instance
     * of type, or null if none matches. A hidden matching view is skipped, but if it is a
     * ViewGroup its children are still searched. For example, a GONE EditText is passed over and a
     * visible one after it is returned.
     */
    private fun <T : View> first(view: View, type: Class<T>): T? = when {
        type.isInstance(view) && view.visibility == View.VISIBLE -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun aSurveyIsCheckedAndSubmitted() {
        val main = openMyInfoTab().get()
        tap(myInfoTab(main).surveyItem)
        // The intent is the one the My-info tap started. The survey activity is built from it, so
        // it receives the same extras.
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // The cast pins the generated binding class. A different survey layout would fail here
        // with a ClassCastException.
        val binding = survey.binding as app.databinding.SurveyActivityBinding2
        val list = binding.questionList
        // Two rows: position 0 is the single-choice question and position 1 is the free-text one,
        // as used below.
        assertEquals(2, list.adapter!!.itemCount)

        // First question: pick "Other" and confirm without saying what
        val single = DataBindingUtil.getBinding<SurveyQuestionBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // Captures the survey before any answer is given.
        picture(list, "survey")
        // Tapping the answer toggle opens a SurveySelectDialog. The next line's single() fails if
        // none or more than one is attached.
        tap(single.answerToggleView, 300)
        val dialog = survey.supportFragmentManager.fragments.filterIsInstance<SurveySelectDialog>().single()
        val dialogView = dialog.dialog!!.window!!.decorView
        // visibleOnly keeps a hidden "Other" label in the dialog's tree from being matched.
        tap(viewWithText(dialogView, "Other", visibleOnly = true)!!, 300)
        picture(dialogView, "survey-choice")
        val choice = dialog.binding as ChoiceDialogBinding
        tap(choice.submitButton, 300)
        // Confirming "Other" with no text shows the inputText message, and the dialog stays
        // attached.
        assertEquals(survey.getString(R.string.inputText), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        // Say what, then confirm
        first(dialogView, EditText::class.java)!!.type("Sales calls")
        // Same submit button as before. This time the typed text lets the choice through.
        tap(choice.submitButton, 300)

        // Second question: free text
        val text = DataBindingUtil.getBinding<SurveyBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        // The second row's binding is a SurveyBinding, whose answerInput takes the free text.
        text.answerInput.type("Faster transcripts")
        // The wait lets the text change reach the screen before the submit button's state is read.
        idle(300)
        assertTrue(binding.submitButton.isEnabled)
        picture(list, "survey-answered")
        tap(binding.submitButton)

        // The account's surveyAnswers is deep-copied while holding the server's monitor. The
        // assertions below then read a snapshot instead of the live object.
        val held = synchronized(server) { server.account("demo@example.com").getAsJsonObject("surveyAnswers").deepCopy() }
        val answers = held.getAsJsonArray("answers").map { it.asJsonObject }
        assertEquals(2, answers.size)
        // The serialised JSON is searched, so field names other than "custom" are not pinned. The
        // same string is the failure message.
        assertTrue(answers[0].toString(), answers[0].toString().contains("custom") && answers[0].toString().contains("Sales calls"))
        assertTrue(answers[1].toString(), answers[1].toString().contains("Faster transcripts"))
        // A successful submit shows updateUserData and finishes the survey activity.
        assertEquals(survey.getString(R.string.updateUserData), ShadowToast.getTextOfLatestToast())
        assertTrue(survey.isFinishing)
    }
}

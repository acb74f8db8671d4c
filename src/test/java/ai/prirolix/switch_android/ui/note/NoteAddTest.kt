package ai.prirolix.switch_android.ui.note

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import app.databinding.BottomSheetTagsBinding
import app.databinding.CallListItemBinding2
import app.databinding.NoteAddBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.tap
import testing.type
import testing.viewWithText
import testing.nextScreen
import testing.startSignedIn
import testing.stopApp
import testing.texts
import testing.until
import testing.picture
import ui.note.BottomNoteFragment

// A tag added to a call from its Recent-tab row shows on the note, is saved and shows on the row; a tag the
// call has is refused, and so is adding with the field never typed in.
@RunWith(RobolectricTestRunner::class)
class NoteAddTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun addedTagShowsOnTheCallAndATagItHasIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        fun row() = testing.row(list, "01098765432")
        // the note button of a call with tags opens the sheet of its tags, whose title opens the editor
        tap(DataBindingUtil.getBinding<CallListItemBinding2>(row())!!.missedIcon, 0)
        until { main.supportFragmentManager.fragments.any { it is BottomNoteFragment } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BottomNoteFragment>().single()
        val sheetBinding = sheet.binding as BottomSheetTagsBinding
        assertTrue(texts(sheetBinding.root).toString(), texts(sheetBinding.root).contains("#work"))
        tap(sheetBinding.titleText, 0)
        val open = nextScreen(main)
        assertEquals(NoteAddActivity::class.java.name, open?.component?.className)
        val note = Robolectric.buildActivity(NoteAddActivity::class.java, open).setup().get()
        idle(300)
        val binding = note.binding as NoteAddBinding2
        // Save says what it does before anything is saved
        assertEquals("Save", binding.saveButton.text.toString())
        // add with the field never typed in asks for a tag
        tap(binding.tagButton, 0)
        until { ShadowToast.getTextOfLatestToast() == note.getString(R.string.inputTags) }
        assertEquals(note.getString(R.string.inputTags), ShadowToast.getTextOfLatestToast())

        binding.contentEdit.type("lunch")
        tap(binding.tagButton, 0)
        until { texts(binding.secondTagGroup).contains("#lunch") }
        assertEquals(listOf("#work", "#lunch"), texts(binding.secondTagGroup))
        picture(note.window.decorView, "note")
        // the tags show on the screen
        val added = viewWithText(binding.secondTagGroup, "#lunch")!!
        assertTrue(added.isShown && added.getGlobalVisibleRect(Rect()))
        // a tag the call already has is refused with the code's message
        binding.contentEdit.type("work")
        tap(binding.tagButton, 0)
        until { ShadowToast.getTextOfLatestToast() == note.getString(R.string.alreadyInputTags) }
        assertEquals(note.getString(R.string.alreadyInputTags), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("#work", "#lunch"), texts(binding.secondTagGroup))

        tap(binding.saveButton, 0)
        until { note.isFinishing }
        assertTrue(note.isFinishing)
        val tags = synchronized(server) {
            server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }
                .first { it.get("id").asString == "call-1" }.getAsJsonArray("tags").map { it.asString }
        }
        assertEquals(listOf("work", "lunch"), tags)
        until { texts(row()).contains("#lunch") }
        assertTrue(texts(row()).toString(), texts(row()).containsAll(listOf("#work", "#lunch")))
    }
}

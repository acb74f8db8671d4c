/*
 * Checks the call search screen, opened from the Recent tab's search icon. Typed keywords are
 * matched against call transcripts on the server and against phone contacts by name. Contacts come
 * from a fake contacts provider registered before sign-in. Each search goes through the search
 * helper, which types the keyword and then sends the keyboard's search action. The keyword history
 * is checked both in the view model and in UserPrefs under RECENT_SEARCH_KEYWORD.
 */
package ai.prirolix.switch_android.ui.home.tab1.search

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.home.tab2.PhoneContacts
import android.provider.ContactsContract
import android.view.inputmethod.EditorInfo
import app.databinding.HomeTab1Binding
import app.databinding.RecentSearchActivityBinding
import app.databinding.RecentSearchActivityBinding2
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.rowTexts
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.type

// The search screen finds calls by a word of their transcript and contacts by name, and keeps the keyword history.
@RunWith(RobolectricTestRunner::class)
class RecentSearchTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        // Registered under ContactsContract.AUTHORITY before the app starts. "Friday Catering"
        // matches "friday" by name, while "Alice Park" is the contact that must not match it.
        val phone = Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        phone.add("Friday Catering", "01077778888")
        phone.add("Alice Park", "01087654321")
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    // Types the keyword into the search field and presses the keyboard's search key
    private fun search(screen: RecentSearchActivity, keyword: String) {
        val field = (screen.binding as RecentSearchActivityBinding).searchEdit
        field.type(keyword)
        idle(200)
        // Sends the search action the keyboard's search key would send; typing alone only fills
        // the field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(1500)
    }

    // Opens the search screen from the search icon of the Recent tab
    private fun openSearch(): RecentSearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        val recent = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        tap((recent.binding as HomeTab1Binding).searchIcon, 0)
        // Builds the search screen from the intent that the icon tap queued on the main activity.
        val screen = Robolectric.buildActivity(RecentSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle(1500)
        return screen
    }

    @Test
    fun aTranscriptWordFindsTheCallAndAContact() {
        val screen = openSearch()
        val binding = screen.binding as RecentSearchActivityBinding2

        search(screen, "friday")
        val found = rowTexts(binding.searchList)
        assertTrue(found.toString(), found.containsAll(listOf("Friday Catering", "1 calls", "Kim Minsu", "Lunch meeting moved to Friday")))
        assertTrue(found.toString(), !found.contains("Lee Jiwoo") && !found.contains("Alice Park"))
        assertTrue(server.received().any { it.get("path").asString == "searchCallLog" && it.getAsJsonObject("args").get("text").asString == "friday" })

        // An empty search asks for a keyword and keeps the history
        tap(binding.clearButton, 200)
        assertEquals("", binding.searchEdit.text.toString())
        search(screen, "")
        assertEquals(screen.getString(ai.prirolix.switch_android.R.string.inputSearchKeyword), ShadowToast.getTextOfLatestToast())
        // After the empty search the view model's list is ["", "friday"], yet the pref written on
        // the next line still holds only "friday".
        assertEquals(listOf("", "friday"), screen.viewModel.recentSearches.value)
        assertEquals("friday", GlobalContext.get().get<UserPrefs>().getOrDefault(PrefKey.RECENT_SEARCH_KEYWORD, ""))
        assertTrue(rowTexts(binding.recentList).contains("friday"))
    }

    @Test
    fun theSavedKeywordsShowAndANewSearchKeepsThem() {
        val prefs = GlobalContext.get().get<UserPrefs>()
        // Saved keywords are one string joined by '&', so "friday&lunch" shows as two rows.
        prefs.put(PrefKey.RECENT_SEARCH_KEYWORD, "friday&lunch")
        val screen = openSearch()
        val binding = screen.binding as RecentSearchActivityBinding2
        val shown = rowTexts(binding.recentList)
        assertTrue(shown.toString(), shown.containsAll(listOf("friday", "lunch")))

        search(screen, "alice")
        // Trace: searching "alice" puts it in front of the saved "friday&lunch", giving
        // "alice&friday&lunch".
        assertEquals("alice&friday&lunch", prefs.getOrDefault(PrefKey.RECENT_SEARCH_KEYWORD, ""))
    }
}

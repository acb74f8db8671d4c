/*
 * Checks PhoneNumberFormatter on a bare EditText under Robolectric: each test builds a fresh field
 * with the formatter's watcher attached, types or deletes text, and compares the result.
 */
package ui

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.type

// The birth-date field of the Japanese number check: typed digits get dots as NNNN.NN.NN.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberFormatterTest {

    private fun field() = EditText(RuntimeEnvironment.getApplication()).also { edit ->
        PhoneNumberFormatter(edit).apply { editText.addTextChangedListener(watcher) }
    }

    @Test
    fun typedDigitsGetDotsAndStopAtTenCharacters() {
        val edit = field()
        // Nine digits are typed, but only eight fit the ten-character NNNN.NN.NN form, so the
        // final 5 is dropped.
        edit.type("199001015")
        assertEquals("1990.01.01", edit.text.toString())
    }

    @Test
    fun deletingTheDotAlsoDropsTheDigitBeforeIt() {
        val edit = field()
        edit.type("19900")
        assertEquals("1990.0", edit.text.toString())
        // Removing the single digit after the dot keeps the dot.
        edit.text.delete(5, 6)
        assertEquals("1990.", edit.text.toString())
        // Removing the dot at index 4 leaves 1990, and the formatter then also drops the 0 before
        // it.
        edit.text.delete(4, 5)
        assertEquals("199", edit.text.toString())
    }
}

/*
 * Tests a search input against an item's numbers, name, Hangul initial consonants and transcript,
 * and remembers the text that matched so it can be highlighted later. Subclasses override
 * searchName, searchNumber and searchTranscript; by default all are empty. isContain sets or
 * clears matchedString, so it has to run before the highlight and index methods, which all read
 * that field. The initials string is built once from searchName and then cached, so a later change
 * of searchName does not reach it.
 */
package app.model3

import android.text.Spannable
import android.text.SpannableString
import app.textutil.AppTextUtils

abstract class KoreanSearchMatcher {

    /**
     * Null until the first getInitials call; after that it holds the cached initials of
     * searchName.
     */
    private var initials: String? = null

    open val searchName: String
        get() {
            return ""
        }
    open val searchNumber: List<String>
        get() {
            return emptyList()
        }
    open val searchTranscript: String
        get() {
            return ""
        }

    /**
     * Set by isContain to the text that matched, or "" when nothing matched; the highlight and
     * index methods search for this text.
     */
    var matchedString = ""

    // Initial consonant of a Hangul syllable; jamo and Latin letters are kept as they are
    private fun getInitial(c: Char): Char {
        // For example '나' (code 45208) gives (45208 − 44032) / 588 = 2, which selects
        // INITIAL_SOUND[2] = 'ㄴ'; codes whose index falls outside the table go on to the later
        // checks.
        val index: Int = (c.code - HANGUL_BEGIN_UNICODE.code)/(HANGUL_BASE_UNIT.code)
        return if(index in INITIAL_SOUND.indices) {
            INITIAL_SOUND[index]
        } else if (c in INITIAL_SOUND){
            c
        }else if(c in 'A'..'z'){
            c
        } else{
            '?'
        }
    }

    /**
     * Builds one character for each character of searchName, so positions in the initials line up
     * with positions in the name, and isContain relies on that.
     */
    private fun getInitials(): String {
        if (initials == null) {
            initials = ""
            for(element in searchName.toCharArray()){
                // A space would otherwise become '?' in getInitial, so it is kept explicitly to
                // preserve the gaps between words.
                val x = if(element == ' ') ' ' else getInitial(element)
                initials += x
            }
        }
        return initials!!
    }

    /**
     * Gives the first initial in upper case, e.g. 'a' gives "A" while 'ㄱ' stays "ㄱ"; an empty name
     * gives "".
     */
    val firstInitSound
        get(): String{
            return getInitials().take(1).toUpperCase()
        }

    fun getMatchedSpannableText(text: String, wholeWord: Boolean = false): Spannable {
        // highlightFirstMatch is an extension declared in AppTextUtils, so with(...) brings it
        // into scope for text.
        return with(AppTextUtils) { text.highlightFirstMatch(matchedString, true, wholeWord) }
    }

    /**
     * Picks the first entry that contains matchedString, using a case-sensitive check. It returns
     * the case-insensitive index of matchedString in that entry, -1 when matchedString is empty,
     * or null when no entry contains it or the list is empty.
     */
    fun getMatchedSpannableTextLength(textList: MutableList<String>):Int?{
        return textList.firstOrNull {
            it.contains(matchedString)
        }?.let{
            SpannableString(it)
            if(matchedString.isEmpty()) -1 else it.indexOf(matchedString, 0, true)
        }
    }

    /**
     * Highlights matchedString in the first entry that contains it; it returns null when no entry
     * does.
     */
    fun getMatchedSpannableTextList(textList : MutableList<String>):Spannable?{
        return textList.firstOrNull {
            it.contains(matchedString)
        }?.let {
            with(AppTextUtils) { it.highlightFirstMatch(matchedString, true, false) }
        }
    }

    fun initMatchedString(){
        matchedString = ""
    }

    /**
     * The checks run in a fixed order (numbers, then name, then initials, then transcript), and
     * the first one that matches decides matchedString.
     */
    fun isContain(input: String): Boolean {
        return if(searchNumber.firstOrNull{
            it.contains(input, true)
            }?.isNotEmpty() == true) {
            matchedString = input
            true
        }
        else if(searchName.contains(input, true)) {
            matchedString = input
            true
        }
        else if(getInitials().contains(input, true)) {
            // Because the initials keep the same positions as the name, the index maps back into
            // it. For example, name "김민수" has initials "ㄱㅁㅅ"; input "ㅁㅅ" gives start 1, so
            // matchedString becomes "민수".
            val start = getInitials().indexOf(input, 0, true)
            matchedString = searchName.substring(start, start + input.length)
            true
        }
        else if(searchTranscript.contains(input, true)) {
            matchedString = input
            true
        }else{
            // Cleared here so that the highlight methods do not show an earlier match.
            matchedString = ""
            false
        }
    }

    /**
     * Compares against the cached initials with case sensitivity.
     */
    fun isStartWithInitial(initial: String): Boolean{
        return getInitials().startsWith(initial)
    }

    companion object{
        /**
         * The index computed in getInitial selects from this table, so the order of the entries
         * decides which consonant each syllable maps to.
         */
        private val INITIAL_SOUND = charArrayOf('ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ')
        private val HANGUL_BEGIN_UNICODE = 44032.toChar()
        private val HANGUL_BASE_UNIT = 588.toChar()
    }
}

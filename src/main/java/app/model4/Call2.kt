/*
 * Models one call record as a serializable data class holding call metadata, transcript segments,
 * recording events, keywords and highlights, and derives display values from those fields. Getters
 * pick a colour category from icon and then combinedDirectionStatus, split tags into the first
 * five and the rest, and choose the partner's and the user's numbers by comparing direction to
 * "inbound". TranscriptionSegment builds coloured Spannable text for keyword or search
 * highlighting, and passes matched text to its KoreanSearchMatcher parent. getEmpty supplies a
 * placeholder made of empty strings, nulls and empty lists.
 */
package app.model4

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.model2.CallStatus
import app.model2.CallType
import app.model2.RecordingEvent
import app.model3.KoreanSearchMatcher
import app.textutil.AppTextUtils
import app.textutil.AppTextUtils.parseDate
import app.textutil.formatDateWeek
import java.io.Serializable

data class Call2(

    var name: String?,
    val id: String,
    val from: String,
    var to: String,
    val direction: String,
    val duration: Float,
    val status: CallStatus?,
    val createdAt: String,

    val summary: List<String>?,                   //콜 요약
    val tags: List<String>?,                      //콜태그
    var shared: Boolean,          //콜 공유여부
    var sharedUrl: String,        //콜 공유링크

    val transcriptions: List<TranscriptionSegment>?,
    val audioUrl: String?,
    val processed: Boolean,
    val storage: Boolean, //녹취 파일이 있는지
    val combinedDirectionStatus: CallType?,
    val icon: CallType?,

    // 녹취파일별 내 번호 및 파트너 번호
    var transcriptionsMyNumber: String?,
    var transcriptionsPartnerNumber: String?,
    val favorites: Boolean, //즐겨찾기 여부

    var transcribeRemain : Int,


    val recordings: List<Recording>?, //녹음 이벤트 정보
    val keywords: List<Keyword>?,         //콜의 키워드
    val highlights: ArrayList<Highlight>?, //콜의 하이라이트

): Serializable {


    /**
     * Exposes transcript as searchTranscript so the inherited matcher searches the spoken text.
     * highlight and speakerName are declared in the body, so equals, hashCode and copy ignore
     * them, and copy resets them to null and "".
     */
    data class TranscriptionSegment(
        val id: String,
        val callId: String,
        val segmentNumber: Int,
        var transcript: String,
        val segmentStart: Double,
        val segmentLength: Double,
        val speakerNumber: String,
        val wordAlignment: List<Any>,
        var userEdited: Boolean,
    ): KoreanSearchMatcher(), Serializable {
        //segment에서 한개의 highlight 를 처리
        var highlight: Highlight? = null
        var speakerName: String = ""

        override val searchTranscript: String
            get() = transcript

        /**
         * When no search match is stored in matchedString, this colours keyword occurrences
         * itself. Otherwise it returns the matcher's highlighted text and ignores the keywords.
         */
        fun getSpannableTranscript(keywords: List<String>): Spannable? {
            if (this.matchedString.isNullOrEmpty()) {
                val transcript = transcript
                val spannable: Spannable = SpannableString(transcript)
                for (searchString in keywords) {
                    // Only the first case-insensitive occurrence of each keyword is coloured. For
                    // example, the keyword "price" in "Price and price" colours indices 0 to 5
                    // only.
                    val startIndexTx = transcript.indexOf(searchString, 0, ignoreCase = true)
                    val endIndexTx = startIndexTx + searchString.length
                    // An empty keyword is found at index 0 with length 0, so its span covers no
                    // characters.
                    if (startIndexTx == -1) {
                    } else {
                        spannable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    MyApplication.instance(),
                                    R.color.primary_sb_600
                                )
                            ),
                            startIndexTx, endIndexTx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                return spannable
            }
            return getMatchedSpannableText(this.transcript, true)
        }

        /**
         * Lists only constructor fields, so highlight and speakerName do not appear.
         */
        override fun toString(): String =
            "Summary(id=$id, callId=$callId, segmentNumber=$segmentNumber, transcript=$transcript, " +
                "segmentStart=$segmentStart, segmentLength=$segmentLength, speakerNumber=$speakerNumber, " +
                "wordAlignment=$wordAlignment, userEdited=$userEdited)"
    }

    data class Recording (
        val id: String,
        val speakerNumber: String,
        val status: RecordingEvent,
        val time: Double
    ): Serializable

    data class Keyword (
        val id: String,
        val keyword: String
    ): Serializable

    data class Highlight (
        val id: String,
        val sentence: String,
        val transcriptionId: String,
        val segmentStart: Double
    ): Serializable

    companion object {

        /**
         * Arguments are positional, so their order must follow the constructor exactly. Each call
         * creates a new ArrayList for highlights.
         */
        fun getEmpty(): Call2 {
            val emptyList: List<Call2.Recording> = emptyList()
            val emptyList2: List<Call2.Keyword> = emptyList()
            val emptyList3 = arrayListOf<Highlight>()
            return Call2(null,  "", "", "", "", 0.0f, null,"", null,null, false, "", null, "",
                false, false, null, null, null, null,false, 0, emptyList, emptyList2, emptyList3 )
        }

    }

    /**
     * Like updateForceUI, this is declared outside the constructor, so it is left out of equals,
     * hashCode and toString, and copy resets it to its default.
     */
    var preName: String? = ""

    var updateForceUI: Boolean = false



    /**
     * The icon field wins when it is INBOUND, OUTBOUND or MISSING; otherwise combinedDirectionStatus
     * picks the colour. A null or other value in both gives ETC.
     */
    val callType: CallType.CallTypeColor
        get() = when (icon) {
            CallType.INBOUND -> CallType.CallTypeColor.INBOUND
            CallType.OUTBOUND -> CallType.CallTypeColor.OUTBOUND
            CallType.MISSING -> CallType.CallTypeColor.MISSING
            else -> when (combinedDirectionStatus) {
                CallType.INBOUND_ANSWERED -> CallType.CallTypeColor.INBOUND
                CallType.OUTBOUND_CANCELLED, CallType.OUTBOUND_REJECTED, CallType.OUTBOUND_ANSWERED,
                CallType.OUTBOUND_FAILED -> CallType.CallTypeColor.OUTBOUND
                CallType.INBOUND_MISSED, CallType.INBOUND_REJECTED, CallType.INBOUND_BUSIED,
                CallType.INBOUND_FAILED -> CallType.CallTypeColor.MISSING
                else -> CallType.CallTypeColor.ETC
            }
        }

    /**
     * Turns the category's hex string into an ARGB colour int. Color.parseColor throws
     * IllegalArgumentException when the string cannot be parsed.
     */
    val titleBackgroundTint: Int
        get() = Color.parseColor(callType.colorHex)



    /**
     * With seven tags, the first five appear here and the other two in hideTags. With null tags,
     * both lists are empty.
     */
    val someTags: List<String>
        get() = tags?.take(5) ?: emptyList()

    val hideTags: List<String>
        get() = tags?.drop(5) ?: emptyList()

    val nameEmpty: Boolean
        get() {
            return name.isNullOrEmpty()
        }

    /**
     * A null name gives "", an empty name gives "?", and otherwise the first character is used, so
     * "Kim" gives "K".
     */
    val firstInitial: String
        get() {
            val name = name ?: return ""
            if (name.isEmpty()) return "?"
            val first = name.first()
            return first.toString()
        }

    /**
     * The prefix check is case-sensitive.
     */
    val isExampleCall: Boolean
        get() = id.startsWith("PUBLIC")

    /**
     * Both dates are compared only after formatting by formatDateWeek, so two times that format to
     * the same text count as equal. If both fail to parse, both sides are null and the result is
     * true.
     */
    fun isSameCreatedDate(date: String): Boolean {
        val b = createdAt.parseDate()?.formatDateWeek()
        val a = date.parseDate()?.formatDateWeek()

        return b == a
    }


    /**
     * Any direction other than exactly "inbound" is treated as outbound, so from becomes the
     * user's number and to the partner's.
     */
    val partnerNumber: String get() {
        return if (direction == "inbound") this.from else this.to
    }

    val myNumber: String get() {
        return if (direction == "inbound") this.to else this.from
    }

    /**
     * Joins the summary lines with the default ", " separator. A null summary gives null.
     */
    val summaryString: String? get() {
        return this.summary?.joinToString()
    }





    /**
     * Falls back to the formatted partner number when name is null or empty.
     */
    val partnerName: String? get() {
        return if (nameEmpty) AppTextUtils.formatPhoneNumber(this.partnerNumber) else this.name
    }

    /**
     * Omits preName and updateForceUI, because they are not constructor fields.
     */
    override fun toString(): String =
        "Call(name=$name, id=$id, from=$from, to=$to, direction=$direction, duration=$duration, " +
            "status=$status, createdAt=$createdAt, summary=$summary, tags=$tags, shared=$shared, " +
            "sharedUrl=$sharedUrl, transcriptions=$transcriptions, audioUrl=$audioUrl, processed=$processed, " +
            "storage=$storage, combinedDirectionStatus=$combinedDirectionStatus, icon=$icon, " +
            "transcriptionsMyNumber=$transcriptionsMyNumber, transcriptionsPartnerNumber=$transcriptionsPartnerNumber, " +
            "favorites=$favorites, transcribeRemain=$transcribeRemain, recordings=$recordings, " +
            "keywords=$keywords, highlights=$highlights)"
}

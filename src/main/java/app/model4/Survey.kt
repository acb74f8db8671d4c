/*
 * Models a survey whose questions carry selections, a mutable answer and a display number; the
 * number and question text together form a zero-padded title.
 */
package app.model4

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.model2.QuestionType

data class Survey(
    val questions: List<Question>,
    val title: String,
    val description: String,
    val id: Int
)  {

    data class Question(
        val examples: String,
        val id: Int,
        val question: String,
        val selections: List<Selection>,
        val type: QuestionType
    ) {

        /**
         * Starts with both answer parts empty, keyed by this question's id.
         */
        var answer = SurveyAnswers.Answer(id, emptyList(), emptyList())

        /**
         * Starts at 1; as a body property it is left out of equals, hashCode and copy.
         */
        var sequence = 1 // 번호 값

        fun getExampleString(): String {
            return MyApplication.getString(R.string.examples) + " " + examples
        }

        /**
         * For example, sequence 3 and question "Age?" give "03. Age?".
         */
        val titleWithNumber: String
            get() = "%02d. %s".format(sequence, question)

        data class Selection(
            val content: String,
            val key: String
        ) {
            // Only the exact key "custom" asks for free-text input.
            fun isShowEditText() = key == "custom"
        }
    }
}

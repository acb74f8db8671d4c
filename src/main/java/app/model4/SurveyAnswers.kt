package app.model4

/**
 * The user's answers to the survey, one per question: the chosen selection keys and any typed
 * texts.
 */
data class SurveyAnswers(
    val answers: List<Answer>
) {
    data class Answer(
        val questionId: Int,
        val selections: List<String>,
        val texts: List<String>,
    ) {
        // Answered when a selection is chosen or some text is typed
        val isSelected: Boolean
            get() = selections.isNotEmpty() || texts.any { it.isNotEmpty() }

        fun firstText(): String = texts.firstOrNull() ?: ""
    }
}

/*
 * Answer modes for a question: single choice, multiple choice, free text.
 */
package app.model2

enum class QuestionType {
    SINGLE_SELECT,
    MULTI_SELECT,
    FREE_TEXT_INPUT,
}

/*
 * Three item kinds: a call, a date and an empty entry.
 */
package app.model2

enum class HistoryItemKind {
    CALL,
    DATE,
    EMPTY
}

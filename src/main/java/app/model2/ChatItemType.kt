/*
 * Kinds of chat list items; getAll returns all seven in declaration order, as a new array on each
 * call.
 */
package app.model2

/**
 * ChatItem Type
 */

enum class ChatItemType {
    DATE,
    ME,
    YOU,
    LANG,
    DUMMY_NOTI,
    RECORDING,
    CALL_START;

    companion object {
        fun getAll() : Array<ChatItemType> {
            return arrayOf(
                DATE,
                ME,
                YOU,
                LANG,
                DUMMY_NOTI,
                RECORDING,
                CALL_START)
        }
    }
}

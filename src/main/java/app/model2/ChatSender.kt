package app.model2

/**
 * Sender Type
 */
enum class ChatSender {
    ME, // 보내는 사람
    YOU, // 받는 사람
    RECORDING, // 녹취 발송 상태
    CALL_START;

    companion object {
        /**
         * Same order as the declarations. A new constant must be added here as well.
         */
        fun getAll() : Array<ChatSender> {
            return arrayOf(
                ME,
                YOU,
                RECORDING,
                CALL_START)
        }
    }
}

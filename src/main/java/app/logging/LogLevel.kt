package app.logging

/**
 * Levels for the logger in order.
 */
enum class LogLevel {
    /**
     * Declaration order sets priority; a NONE threshold blocks every other level.
     */
    DEBUG, INFO, ERROR, NONE
}

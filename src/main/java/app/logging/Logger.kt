package app.logging

/**
 * Logger class.
 */
abstract class Logger(/**
                       * The lowest level that gets written.
                       */
                      var level: LogLevel) {

    /**
     * Log should actually write the message to the destination.
     */
    abstract fun write( level: LogLevel, msg: String)

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun log(level: LogLevel, msg: String) {
        // Writes at or above the threshold: with INFO, INFO and ERROR pass and DEBUG is dropped.
        if (this.level <= level) {
            write(level, msg)
        }
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    fun isEnabled(level: LogLevel): Boolean {
        return this.level <= level
    }

    /**
     * msg() runs only when the level is enabled, so the message is never built otherwise.
     */
    inline fun logLazy(level: LogLevel, msg: () -> String) {
        if (isEnabled(level)) log(level, msg())
    }

}

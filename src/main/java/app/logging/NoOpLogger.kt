package app.logging

/**
 * Logger that writes nothing.
 */
class NoOpLogger : Logger(LogLevel.NONE) {
    /**
     * NONE blocks every level below it; write discards the rest.
     */
    override fun write( level: LogLevel, msg: String) {
        // no-op.
    }



}

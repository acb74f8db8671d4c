// Stand-in for the SIP stack's logger (com.voipgrid.vialer.logging, embedded in the app and absent from it): writes to logcat under the owner's class name.
package com.voipgrid.vialer.logging;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(Object owner) {
        tag = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getSimpleName();
    }

    /** level: VERBOSE, DEBUG, INFO, WARNING, ERROR or EXCEPTION. */
    public void log(String level, String message) {
        int priority;
        switch (level) {
            case "VERBOSE": priority = Log.VERBOSE; break;
            case "DEBUG": priority = Log.DEBUG; break;
            case "WARNING": priority = Log.WARN; break;
            case "ERROR":
            case "EXCEPTION": priority = Log.ERROR; break;
            default: priority = Log.INFO;
        }
        Log.println(priority, tag, message);
    }

    public void e(String level, String message) {
        log(level, message);
    }

    public void write(String level, String message) {
        log(level, message);
    }
}

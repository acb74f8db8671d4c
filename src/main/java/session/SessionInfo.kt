package session

import android.content.Context

/**
 * The SIP side's session information for the application (SessionInfoFactory).
 */
class SessionInfo(val context: Context)

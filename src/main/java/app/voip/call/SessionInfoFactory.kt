package app.voip.call

import session.SessionInfo

/**
 * Each call builds a new SessionInfo around the application taken from scope.
 */
object SessionInfoFactory : Function2<da.a_2, aa.a_2, SessionInfo> {
    override fun invoke(scope: da.a_2, it: aa.a_2):SessionInfo {
       return SessionInfo(v8.a_2.a(scope))
    }
}

package app.data

import app.api.ApiClient
import app.model4.RedecodingResponse
import io.reactivex.Observable

/**
 * Holds the API client and the token repository; sends the re-decode request of a call.
 */
class AuthRemoteSource(@JvmField val api: ApiClient, val repositoryToken: TokenRepository) {

    // caller and callee are the call's own and partner numbers, each with the call's direction
    fun requestLogs(callId: String, caller: String, callee: String, direction: String, lang: String): Observable<RedecodingResponse> =
        repositoryToken.ensureToken().flatMap { CallRequestMapper(this, callId, caller, direction, callee, lang).apply(it) as Observable<RedecodingResponse> }
}

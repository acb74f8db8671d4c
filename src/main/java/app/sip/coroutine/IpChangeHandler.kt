package app.sip.coroutine

import com.voipgrid.vialer.logging.Logger
import com.voipgrid.vialer.sip.SipService
import org.pjsip.pjsua2.Endpoint

/**
 * Hands an IP address change after a network switch to PJSIP (ViewActionRunnable kind 9).
 * switching stays true until that run has finished.
 */
class IpChangeHandler {
    val log = Logger(this)

    var switching = false

    companion object {
        // The running SIP service; null while none runs.
        var sipService: SipService? = null

        val endpoint: Endpoint get() = Endpoint.instance()
    }
}

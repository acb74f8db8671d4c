/*
 * Serves both as the Function that sends a request and, for kind 0, as the Action run after it.
 * Kind 0 sets a call's tags and, once that request completes, run writes the same tags into the
 * cached tab lists; any other kind sends a search with the given numbers joined by commas.
 */
package app.data

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment.ListFilter
import app.model4.TagList
import app.textutil.AppTextUtils.stripFormatting
import app.textutil.AppTextUtils.withCountryPrefix
import io.reactivex.functions.Action
import io.reactivex.functions.Function

class CallTagsTask(
    val owner: CallRepository,
    val tags: List<String>,
    val callId: String?,
    val kind: Int
) : Function<Any, Any>, Action {

    /**
     * Fixes kind 0 and takes callId before tags, the reverse of the primary constructor's order.
     */
    constructor(owner: CallRepository, callId: String, tags: List<String>) : this(owner, tags, callId, 0)

    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                return owner.api.setTags(callId, TagList(tags)).doOnComplete(this@CallTagsTask)
            }

            else -> {
                return owner.api.sendSearch(
                    callId = callId,
                    number = tags.map {
                        // Twilio users get the country prefix after the formatting is stripped.
                        // Everyone else gets the plain number.
                        if (owner.repositoryCached.isTwilio) {
                            it.stripFormatting().withCountryPrefix()
                        } else {
                            it.stripFormatting()
                        }
                    }.joinToString(",")
                )
            }
        }
    }

    override fun run() {
        val tabs = ListFilter.values()
        tabs.forEach { callType ->
            val list = owner.getCallsByTab(callType)
            var found = false
            var indexFound = -1
            // Only the first matching index counts: return@forEachIndexed merely skips to the next
            // item, and the !found guard ignores later matches. Example: ids a, b, a with callId a
            // give index 0.
            list.forEachIndexed { index, call2 ->
                if (!found && call2.id == callId) {
                    found = true
                    indexFound = index
                    return@forEachIndexed
                }
            }
            // Tabs that do not hold the call are not emitted again.
            if (found) {
                val updated = list.toTypedArray()
                updated[indexFound] = updated[indexFound].copy(tags = tags)
                owner.updateTab(callType, updated.toList())
            }
        }
    }
}

/*
 * Finds which of up to six candidate streams is currently airing a programme whose title matches
 * the given channel name or id. Both sides are compared as normalized text.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ConfirmChannelEpgCoroutine(
    private val channelName: String,
    private val channelId: String,
    private val streams: List<XtreamStream>,
    private val repo: XtreamRepository
) {
    suspend fun invoke(): XtreamStream? = coroutineScope {
        val cleanMatch: (String) -> String = { repo.normalizeName(it) }
        val normName = cleanMatch(channelName)
        val normId = cleanMatch(channelId)
        
        // Checks the EPG of the first six streams in parallel, then takes the first match in order
        val deferredList = streams.take(6).map { stream ->
            async(Dispatchers.IO) {
                ChannelMatchCoroutine(repo, stream, cleanMatch, normName, normId).invoke()
            }
        }
        // Awaiting in list order lets the earliest matching stream win, even if a later check
        // finishes first. The scope still waits for every started check before it returns.
        for (deferred in deferredList) {
            val match = deferred.await()
            if (match != null) return@coroutineScope match
        }
        null
    }
}

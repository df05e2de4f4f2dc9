/*
 * Decides whether a stream's current EPG programme refers to a given channel. It returns the
 * stream when the programme title, after normalization, contains the normalized channel name or
 * id, and null otherwise.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class ChannelMatchCoroutine(
    private val repo: XtreamRepository,
    private val stream: XtreamStream,
    private val cleanMatch: (String) -> String,
    private val normName: String,
    private val normId: String,
) {
    /**
     * Cancellation is rethrown so parent scopes stop normally. Any other failure counts as no
     * match.
     */
    suspend fun invoke(): XtreamStream? = try {
        val entries = repo.fetchEpgEntries(stream.streamId ?: 0)
        val now = System.currentTimeMillis() / 1000
        // Programme currently on air (start and end are epoch seconds)
        val active = entries.firstOrNull { e ->
            val s = e.start?.toLongOrNull() ?: 0L
            // A missing or non-numeric end becomes 0, so that entry can never contain the current
            // time.
            val end = e.end?.toLongOrNull() ?: 0L
            now in s..end
        }
        if (active != null) {
            val title = cleanMatch(active.title ?: "")
            if (title.contains(normName) || title.contains(normId)) stream else null
        } else null
    } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
}

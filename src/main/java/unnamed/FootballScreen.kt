/*
 * Fetches today's fixtures, pairs each with the channel the backend lists for it, and shows them
 * as a list of buttons; a tap searches the live streams for that channel. loadTodayMatches throws
 * when the API reports errors, but falls back to an empty channel list when the backend fails.
 * FootballScreen runs it once and turns a thrown exception into its message text. A tap runs
 * findMatchChannel in the screen's coroutine scope and hands a found stream to onChannel.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.lorriza.player.lite.network.FootballApiService
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/** A fixture of today, its kick-off as "HH:mm", and the provider's channel that airs it, if known. */
class TodayMatch(val fixture: FixturesResponse.Fixture, val time: String?, val broadcast: MatchBroadcast?)

/**
 * Today's fixtures in the device's time zone, the favoured leagues first and then by kick-off, each
 * with the channel the backend names for the active provider.
 */
suspend fun loadTodayMatches(repo: XtreamRepository, service: FootballApiService, key: String): List<TodayMatch> {
    /**
     * The day goes as LocalDate's ISO yyyy-MM-dd text and the zone as the device's region id, so
     * the day and the returned times both follow the device. In the errors check below, an empty
     * array or an empty object passes. A non-empty object throws with its messages joined by
     * commas: errors with token "a" and date "b" give the message "a, b".
     */
    val answer = service.getFixtures(key, ApiFactory.footballHost(), LocalDate.now().toString(), ZoneId.systemDefault().id)
    // The API answers a refused call with 200 and an "errors" object.
    answer.errors?.takeIf { it.isJsonObject && it.asJsonObject.size() > 0 }?.let { errors ->
        throw Exception(errors.asJsonObject.entrySet().joinToString { it.value.asString })
    }
    // Without the backend's list the matches still show, only without channels.
    val broadcasts = try {
        // Only matches is read; any exception from the backend call leaves the list empty.
        repo.backendService().getFootballMatches(repo.providerCode().value).matches
    } catch (e: Exception) {
        emptyList()
    }
    /**
     * Pairing depends entirely on repo.normalizeName giving both spellings the same form.
     */
    fun same(a: String, b: String) = repo.normalizeName(a) == repo.normalizeName(b)
    /**
     * The sort key is a Match of league name and time text, and the order comes from the
     * comparator chain wrapped around it.
     */
    return answer.response.map { f ->
        val time = try {
            // The time keeps the offset written in the string, so ...T16:00:00-03:00 gives 16:00.
            OffsetDateTime.parse(f.fixture.date).format(DateTimeFormatter.ofPattern("HH:mm"))
        } catch (e: Exception) {
            // An empty or malformed date gives null, which the screen prints as --:--.
            null
        }
        // Home must match home and away must match away, so a swapped pair finds nothing; with
        // duplicates, the first entry in the backend's order wins.
        TodayMatch(f, time, broadcasts.firstOrNull { same(it.home, f.teams.home.name) && same(it.away, f.teams.away.name) })
    }.sortedWith(compareBy(ThenByComparator(TodayMatchComparator())) { Match(it.fixture.league.name, it.time) })
}

/**
 * The live stream of [broadcast]'s channel, confirmed by the programme on air naming the channel;
 * null when none does. Streams named like the channel go first, as only six are looked at.
 */
suspend fun findMatchChannel(repo: XtreamRepository, broadcast: MatchBroadcast): XtreamStream? {
    val channel = repo.normalizeName(broadcast.channelName)
    // A true key sorts before false and the sort is stable. Streams named like the channel or
    // carrying its EPG id (case ignored) come first in their original order, then the rest.
    val streams = repo.loadChannels(null, false).sortedByDescending {
        repo.normalizeName(it.name ?: "").contains(channel) || it.epgChannelId.equals(broadcast.channelId, ignoreCase = true)
    }
    return ConfirmChannelEpgCoroutine(broadcast.channelName, broadcast.channelId, streams, repo).invoke()
}

/** Today's matches; choosing one with a channel on air hands that channel to [onChannel]. */
@Composable
fun FootballScreen(
    repo: XtreamRepository,
    onChannel: (XtreamStream) -> Unit,
    service: FootballApiService = remember { ApiFactory.footballService() },
    key: String = ApiFactory.footballKey()
) {
    val scope = rememberCoroutineScope()
    // null means still loading, which is not the same as an empty list meaning no games today.
    var matches by remember { mutableStateOf<List<TodayMatch>?>(null) }
    var message by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, the load runs once while the screen stays composed; a failure leaves matches
    // null.
    LaunchedEffect(Unit) {
        try {
            matches = loadTodayMatches(repo, service, key)
        } catch (e: Exception) {
            message = "Não foi possível carregar os jogos: ${e.message}"
        }
    }

    ScreenColumn("Jogos de Hoje") {
        // After a failed load message is set, so the spinner stops and only the error text shows.
        if (matches == null && message == null) CircularProgressIndicator()
        if (matches?.isEmpty() == true) Text("Nenhum jogo hoje.")
        matches?.forEach { match ->
            val f = match.fixture
            // Clearing message first keeps an earlier error from lingering over the new outcome.
            TextButton(onClick = {
                message = null
                val broadcast = match.broadcast
                if (broadcast == null) {
                    message = "Nenhum canal informado para esta partida."
                } else scope.launch {
                    // Any failure in the search counts as not found, so the user sees the
                    // channel-missing message.
                    val stream = try {
                        findMatchChannel(repo, broadcast)
                    } catch (e: Exception) {
                        null
                    }
                    if (stream != null) onChannel(stream)
                    else message = "Canal ${broadcast.channelName} não encontrado entre os canais ao vivo."
                }
            }) {
                // For example "16:00  Home x Away · League · Channel"; a null time prints --:--,
                // and the channel part is left out when there is no broadcast.
                Text(
                    "${match.time ?: "--:--"}  ${f.teams.home.name} x ${f.teams.away.name} · ${f.league.name}" +
                        (match.broadcast?.let { " · ${it.channelName}" } ?: "")
                )
            }
        }
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/*
 * Shows the series catalogue as plain lists. Three LaunchedEffects fetch the categories, the
 * series of the chosen category and the opened series' episodes. All three are keyed on reloads,
 * so bumping it refetches what is shown, and the last two also restart on categoryId and on the
 * opened id. Each goes through load, which turns a failure into the shared message and an empty
 * result. Opening a series replaces the list with its detail until back closes it.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import unnamed.`ComposableSingletons$SeriesScreenKt` as SeriesIcons

/**
 * Series: the categories and series of the panel, and a series' seasons and episodes once opened.
 * The home icon leaves, the sync icon asks the panel again for what is shown; nothing is played.
 * (Not in SeriesScreen.kt: the compiler would make a second ComposableSingletons$SeriesScreenKt
 * beside the Java one, whose icons are drawn here.)
 */
@Composable
fun SeriesScreen(repo: XtreamRepository, onHome: () -> Unit) {
    // Bumped by the sync icon; it is read only as an effect key.
    var reloads by remember { mutableIntStateOf(0) }
    var categoryId by remember { mutableStateOf(ALL) }
    var categories by remember { mutableStateOf(emptyList<Category>()) }
    var series by remember { mutableStateOf(emptyList<XtreamSeries>()) }
    var opened by remember { mutableStateOf<XtreamSeries?>(null) }
    var seasons by remember { mutableStateOf(emptyMap<String, List<EpisodeItem>>()) }
    var message by remember { mutableStateOf<String?>(null) }

    // Each load clears the message of the last one; a failure leaves an empty list and says why.
    suspend fun <T> load(empty: T, block: suspend () -> T): T = try {
        block().also { message = null }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a restarted effect, for example after a new category is
        // picked, stops quietly instead of showing an error and writing an empty list.
        throw e
    } catch (e: Exception) {
        message = repo.loginErrorMessage(e)
        empty
    }
    LaunchedEffect(reloads) {
        categories = load(emptyList()) {
            // The local ALL entry goes first so the chips can offer no filter; on failure the
            // whole list is empty, that entry included.
            listOf(Category(ALL, "Todas as Séries")) + repo.seriesService()
                .getSeriesCategories(repo.currentUsername(), repo.currentPassword(), XtreamApiDefaults.ACTION_SERIES_CATEGORIES)
        }
    }
    LaunchedEffect(reloads, categoryId) {
        series = load(emptyList()) {
            // ALL is sent as null, meaning no category filter. The previous list stays on screen
            // until the new one arrives.
            repo.seriesService().getSeries(repo.currentUsername(), repo.currentPassword(), XtreamApiDefaults.ACTION_SERIES,
                categoryId.takeIf { it != ALL })
        }
    }
    LaunchedEffect(reloads, opened?.seriesId) {
        val id = opened?.seriesId ?: return@LaunchedEffect
        // Cleared first so a newly opened series never shows the previous one's episodes while its
        // own load runs; closing returns early above and leaves them as they were.
        seasons = emptyMap()
        // getEpisodes orders the seasons; each season's episodes go by their number.
        seasons = load(emptyMap()) { repo.getEpisodes(id).mapValues { it.value.sortedWith(EpisodeNumberComparator) } }
    }

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onHome) { SeriesIcons.lambda_1(currentComposer, 0) }
            Text(opened?.name ?: "Séries", Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
            IconButton(onClick = { reloads++ }) { SeriesIcons.lambda_2(currentComposer, 0) }
        }
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Copied to a local so the smart cast to non-null holds in the else branch, which a
        // delegated state property does not allow.
        val shown = opened
        if (shown == null) {
            CategoryChips(categories, categoryId) { categoryId = it }
            LazyColumn(Modifier.weight(1f)) {
                items(series) { item ->
                    Text(item.name.orEmpty(), Modifier.fillMaxWidth().clickable { opened = item }.padding(12.dp))
                }
            }
        } else {
            // Registered only while a series is open, so system back closes it, and otherwise back
            // goes to whatever handles it outside this screen.
            BackHandler { opened = null }
            shown.plot?.let { Text(it) }
            LazyColumn(Modifier.weight(1f)) {
                seasons.forEach { (season, episodes) ->
                    item { Text("Temporada $season", style = MaterialTheme.typography.titleMedium) }
                    items(episodes) { episode ->
                        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            SeriesIcons.lambda_3(currentComposer, 0)
                            // The label prefers episodeNum, then num, and is blank when both are
                            // null.
                            Text("Episódio ${episode.episodeNum ?: episode.num ?: ""}")
                        }
                    }
                }
            }
        }
    }
}

/**
 * The local id of the unfiltered choice; the series call turns it into null, so it is never sent
 * to the panel.
 */
private const val ALL = "all"

// The repository keeps no series catalogue: each call asks the panel.
private fun XtreamRepository.seriesService() =
    xtreamService() ?: throw Exception("Servidor não configurado. Verifique o DNS.")

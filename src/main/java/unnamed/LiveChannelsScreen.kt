/*
 * Renders the live channel browser from LiveChannelsViewModel's flows. It shows a loading or error
 * view until the state is Content, then a search field, category chips, a lazy list of channels
 * with the programme now on air, and the focused channel's EPG below. Rows report focus and clicks
 * back to the view model, which updates the state collected here. The rows come from
 * filteredChannels, not from Content's channel list.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Live channels: the categories, the channels of the chosen one with the programme on the air, a
 * search by name, the favourite mark and the EPG of the channel under the cursor. Choosing a
 * channel selects it and records it in the history; nothing is played.
 */
@Composable
fun LiveChannelsScreen(viewModel: LiveChannelsViewModel) {
    val state by viewModel.uiState.collectAsState()
    val channels by viewModel.filteredChannels.collectAsState()
    val query by viewModel.query.collectAsState()
    val onAir by viewModel.epgMap.collectAsState()
    // Favourites live in the repository, which nothing observes: a toggle counts here instead.
    var toggles by remember { mutableIntStateOf(0) }
    // Keyed on Unit, the load is requested once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadChannels() }

    // Any state other than Content or Error, such as Loading, shows the loading view, and the
    // early return skips the rest.
    val content = state as? LiveChannelsUiState.Content
    if (content == null) {
        val error = state as? LiveChannelsUiState.Error
        if (error != null) ErrorView(error.message) else LoadingView(null)
        return
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Canais ao Vivo", style = MaterialTheme.typography.headlineSmall)
        SearchField(query, "Buscar canal", viewModel::setSearchQuery)
        CategoryChips(content.categories, content.selectedCategoryId) { viewModel.selectCategory(it) }
        // weight(1f) gives the list only the height left over, so the EPG lines below stay on
        // screen.
        LazyColumn(Modifier.weight(1f)) {
            // Each row's favourite flag is remembered per channel and read again when toggles
            // changes, so the mark follows a toggle even though the repository is not observed.
            items(channels) { channel ->
                val favorite = remember(channel, toggles) { viewModel.isFavorite(channel) }
                // Rows compare by streamId; with no selected channel, no row is highlighted.
                val selected = channel.streamId == content.selectedChannel?.streamId
                // onAir is keyed by streamId; a channel without an entry shows no programme line.
                ChannelRow(channel, onAir[channel.streamId]?.title, favorite, selected,
                    onFocus = { viewModel.focusChannel(channel) },
                    onChoose = { viewModel.addToFavorites(channel); viewModel.focusChannel(channel) },
                    onFavorite = { viewModel.removeFromFavorites(channel); toggles++ })
            }
        }
        // With no focused channel, the EPG heading and its entries are left out.
        content.focusedChannel?.let { channel ->
            Text("Programação de ${channel.name.orEmpty()}", style = MaterialTheme.typography.titleMedium)
            content.epgEntries.forEach { Text("${clock(it.start)}  ${it.title.orEmpty()}") }
        }
    }
}

/**
 * One row: the name and current programme on the left, the favourite button on the right, and the
 * primaryContainer background when selected.
 */
@Composable
private fun ChannelRow(
    channel: XtreamStream,
    programme: String?,
    favorite: Boolean,
    selected: Boolean,
    onFocus: () -> Unit,
    onChoose: () -> Unit,
    onFavorite: () -> Unit
) {
    val name = channel.name.orEmpty()
    // The background comes before padding so the highlight covers the padded area. onFocusChanged
    // sits before clickable because it reports the focus of the focus target that follows it in
    // the chain.
    Row(
        Modifier.fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            // On a TV the cursor moves the focus, which brings the channel's EPG.
            .onFocusChanged { if (it.isFocused) onFocus() }
            .clickable(onClick = onChoose)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(name)
            programme?.let { Text("Agora: $it", style = MaterialTheme.typography.bodySmall) }
        }
        FavoriteButton(name, favorite, onFavorite)
    }
}

/** The EPG's epoch seconds as the hour of the day. */
private fun clock(epochSeconds: String?): String =
    epochSeconds?.toLongOrNull()?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it * 1000)) } ?: "--:--"

/*
 * Holds the live-TV screen state as StateFlows: the category list, the channels of the selected
 * category, the selected and focused channel, and programme guide data. loadChannels must run
 * first, because it is what turns Loading into Content; selectCategory and most other methods do
 * nothing until then. selectCategory fills a per-category in-memory cache, which is cleared when
 * the sort setting changes, on reset, and by the clear methods; removing a favourite drops only
 * the favorites entry. Guide entries are fetched for the focused channel and, in the background,
 * for the first channels of each freshly loaded list. The programme airing now for each stream id
 * is gathered in epgMap.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LiveChannelsViewModel(
    val repository: XtreamRepository
) : ViewModel() {

    /**
     * Starts as Loading. Only loadChannels creates Content, and most other methods return or skip
     * while the state is not Content.
     */
    private val _uiState: MutableStateFlow<LiveChannelsUiState> = MutableStateFlow(LiveChannelsUiState.Loading)
    val uiState: StateFlow<LiveChannelsUiState> = _uiState


    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query

    /**
     * Channel lists keyed by category id, including the "all" and "favorites" pseudo-ids. Each
     * list is stored already sorted if name sorting was on when it was loaded.
     */
    private val categoryCache = mutableMapOf<String, List<XtreamStream>>()
    // The selection still loading; a newer one cancels it.
    private var selectJob: Job? = null

    init {
        // Each sort-setting emission while content is shown reloads the current category from the
        // repository. While the state is still Loading, nothing happens.
        viewModelScope.launch {
            repository.sortByNameFlow.collect {
                val currentState = _uiState.value
                if (currentState is LiveChannelsUiState.Content) {
                    // The cached lists hold the old order.
                    categoryCache.clear()
                    selectCategory(currentState.selectedCategoryId)
                }
            }
        }
    }

    /**
     * Null or blank ids mean "all". Unless forceRefresh is set, a cache hit is shown without
     * loading. Otherwise the channels are loaded, sorted, cached and published, and the first 15
     * get a guide prefetch. Either way the selected channel is kept. If there is none, the channel
     * whose id matches the last history entry is selected; for example, history streamId "42"
     * selects the channel with streamId 42.
     */
    fun selectCategory(categoryId: String?, forceRefresh: Boolean = false) {
        val id = if (categoryId.isNullOrBlank()) "all" else categoryId
        val currentState = _uiState.value
        if (currentState !is LiveChannelsUiState.Content) return

        selectJob?.cancel()
        selectJob = viewModelScope.launch {
            try {
                if (!forceRefresh) {
                    categoryCache[id]?.let { cached ->
                        val lastHistory = repository.getLastHistoryItem()
                        // Read after the wait, so a focus, guide or selection made meanwhile stays.
                        val latestState = _uiState.value as? LiveChannelsUiState.Content ?: return@launch
                        val targetChannel = latestState.selectedChannel ?: cached.find { it.streamId.toString() == lastHistory?.streamId }
                        _uiState.value = latestState.copy(
                            channels = cached,
                            selectedCategoryId = id,
                            selectedChannel = targetChannel
                        )
                        return@launch
                    }
                }

                var channels = if (id == "all") {
                    repository.loadChannels(null, forceRefresh)
                } else if (id == "favorites") {
                    repository.loadChannels(null, forceRefresh).filter { isFavorite(it) }
                } else {
                    repository.loadChannels(id, forceRefresh)
                }

                val isSortByNameEnabled = repository.sortByNameFlow.value
                // Null names sort as empty strings, so they come first. The "recent" id keeps the
                // repository order.
                if (isSortByNameEnabled && id != "recent") {
                    channels = channels.sortedBy { it.name ?: "" }
                }

                categoryCache[id] = channels

                val lastHistory = repository.getLastHistoryItem()
                // Read after the load, so a focus, guide or selection made meanwhile stays.
                val latestState = _uiState.value as? LiveChannelsUiState.Content ?: return@launch
                val targetChannel = if (latestState.selectedChannel == null && lastHistory != null) {
                    channels.find { it.streamId.toString() == lastHistory.streamId }
                } else {
                    latestState.selectedChannel
                }

                _uiState.value = latestState.copy(
                    channels = channels,
                    selectedCategoryId = id,
                    selectedChannel = targetChannel
                )


                prefetchEpg(channels.take(15))
            } catch (ex: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao selecionar categoria Live", ex)
            }
        }
    }

    /**
     * Selects the stream and records it as the latest live item in history; favourites are not
     * touched. The selection is set even when the history write is skipped.
     */
    fun addToFavorites(stream: XtreamStream) {
        val currentState = _uiState.value
        if (currentState is LiveChannelsUiState.Content) {
            
            _uiState.value = currentState.copy(selectedChannel = stream)
            
            
            val category = currentState.categories.find { it.categoryId == stream.categoryIdValue }
            val categoryName = category?.categoryName ?: ""
            
            // Channels from adult categories are not recorded in the history
            val adultKeywords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
            // This is a case-insensitive substring match on the category name, so "18" matches any
            // name containing those digits. An unknown category gives an empty name, which never
            // matches.
            val isAdult = adultKeywords.any { keyword -> 
                categoryName.contains(keyword, ignoreCase = true)
            }
            if (isAdult) return

            repository.addToHistory(
                HistoryItem(
                    id = stream.streamId.toString(),
                    name = stream.name ?: "Canal",
                    icon = stream.icon,
                    type = "live",
                    timestamp = System.currentTimeMillis(),
                    categoryId = stream.categoryIdValue
                )
            )
        }
    }

    fun setSearchQuery(query: String) {
        _query.value = query
    }

    /**
     * Holds the channels of the current Content whose name contains the trimmed query, ignoring
     * case; for example, " news " matches "BBC News". Query changes wait for 300 ms of quiet,
     * while state changes apply at once. Filtering runs on the Default dispatcher, and the
     * upstream stays active for 5 s after the last collector leaves.
     */
    val filteredChannels: StateFlow<List<XtreamStream>> =
        query.debounce(300)
            .combine(_uiState) { q, state ->
                val channels = (state as? LiveChannelsUiState.Content)?.channels ?: emptyList()
                if (q.isBlank()) channels else channels.filter { (it.name ?: "").contains(q.trim(), ignoreCase = true) }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = emptyList()
            )

    fun isFavorite(stream: XtreamStream): Boolean {
        return repository.isFavoriteItem("live", stream.streamId.toString())
    }

    /**
     * toggleFavorite flips the stored flag, so calling this on a non-favourite adds it. The
     * favorites cache entry is dropped so that the next visit to that category reloads it.
     */
    fun removeFromFavorites(stream: XtreamStream) {
        repository.toggleFavorite("live", stream.streamId.toString())
        categoryCache.remove("favorites")
        val currentState = _uiState.value
        if (currentState is LiveChannelsUiState.Content) {
            if (currentState.selectedCategoryId == "favorites") {
                val updatedChannels = currentState.channels.filter { it.streamId != stream.streamId }
                _uiState.value = currentState.copy(channels = updatedChannels)
            } else {
                // Other categories keep the same channels, republished as a new list copy.
                val currentChannels = currentState.channels.toList()
                _uiState.value = currentState.copy(channels = currentChannels)
            }
        }
    }

    /**
     * Without forceRefresh, this does nothing once content exists. The work runs on the IO
     * dispatcher.
     */
    fun loadChannels(forceRefresh: Boolean = false) {
        val currentState = _uiState.value
        if (!forceRefresh && currentState is LiveChannelsUiState.Content) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The spinner is shown only on a forced refresh or when the repository reports no
            // cached categories.
            val hasCache = !forceRefresh && repository.hasCachedCategories()
            if (!hasCache) {
                _uiState.value = LiveChannelsUiState.Loading
            }

            try {
                android.util.Log.d("ANDROMEDA_DEBUG", "LiveChannelsViewModel: Buscando categorias...")
                val freshCategories = repository.loadCategories(forceRefresh)

                val finalCategories = mutableListOf<Category>()
                finalCategories.add(Category(categoryId = "all", categoryName = "Todos os Canais", parentId = 0))
                finalCategories.add(Category(categoryId = "favorites", categoryName = "Meus Favoritos", parentId = 0))
                finalCategories.addAll(freshCategories)

                // distinctBy keeps the first occurrence, so a server category that reuses the id
                // "all" or "favorites" is dropped in favour of the pseudo-category.
                val distinctCategories = finalCategories.distinctBy { it.categoryId }

                // A non-forced load that finds content already present leaves it in place rather
                // than resetting it to an empty channel list.
                if (_uiState.value !is LiveChannelsUiState.Content || forceRefresh) {
                    _uiState.value = LiveChannelsUiState.Content(
                        categories = distinctCategories,
                        channels = emptyList(),
                        selectedCategoryId = "all"
                    )
                }

                val lastHistory = repository.getLastHistoryItem()
                val listCategories = freshCategories
                // The first choice is the category of the last history item, then the first server
                // category, then "all".
                val initialCategoryId = if (!lastHistory?.categoryId.isNullOrEmpty()) lastHistory?.categoryId else if (listCategories.isNotEmpty()) listCategories.first().categoryId else "all"
                selectCategory(initialCategoryId, forceRefresh)

            } catch (e: Exception) {
                android.util.Log.e("ANDROMEDA_DEBUG", "LiveChannelsViewModel: Erro ao carregar", e)
                _uiState.value = LiveChannelsUiState.Error("Falha ao carregar: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Maps each stream id to its currently airing programme. prefetchEpg and focusChannel only add
     * or replace entries; nothing removes them.
     */
    private val _epgMap = MutableStateFlow<Map<Int, EpgEntry>>(emptyMap())
    val epgMap: StateFlow<Map<Int, EpgEntry>> = _epgMap

    /**
     * Fetches one stream at a time. Streams without an id or already in the map are skipped, and a
     * stream with no programme airing now adds nothing.
     */
    private fun prefetchEpg(streams: List<XtreamStream>) {
        viewModelScope.launch {
            for (s in streams) {
                val sid = s.streamId ?: continue
                if (_epgMap.value.containsKey(sid)) continue
                val epg = repository.fetchEpgEntries(sid)
                // Guide times are compared as epoch seconds with inclusive bounds, and unparseable
                // values become 0. For example, start 1000 and end 2000 match at now = 1500, but
                // start 1000 with an unparseable end gives the empty range 1000..0.
                val now = System.currentTimeMillis() / 1000
                val current = epg.find {
                    val start = it.start?.toLongOrNull() ?: 0L
                    val end = it.end?.toLongOrNull() ?: 0L
                    now in start..end
                }
                if (current != null) {
                    _epgMap.value = _epgMap.value + (sid to current)
                }
            }
        }
    }

    /**
     * Clears both the in-memory and repository caches, then forces a full reload of categories and
     * channels.
     */
    fun reset() {
        _uiState.value = LiveChannelsUiState.Loading
        categoryCache.clear()
        repository.clearCaches()
        loadChannels(forceRefresh = true)
    }

    /**
     * Drops only the in-memory lists. Because the state is no longer Content, the next
     * loadChannels call proceeds and may reuse repository caches.
     */
    fun clearChannels() {
        _uiState.value = LiveChannelsUiState.Loading
        categoryCache.clear()
    }

    /**
     * The state is left as is, so the shown lists remain until the next selection or refresh
     * reloads them.
     */
    fun clearCache() {
        categoryCache.clear()
        repository.clearCaches()
    }

    fun focusChannel(stream: XtreamStream) {
        // A stream without an id is ignored. Each focus change starts its own fetch.
        val sid = stream.streamId ?: return
        val currentState = _uiState.value
        if (currentState is LiveChannelsUiState.Content) {
            // Update focused channel and clear previous epg entries while fetching
            _uiState.value = currentState.copy(focusedChannel = stream, epgEntries = emptyList())
            
            viewModelScope.launch {
                val epg = repository.fetchEpgEntries(sid)
                // Ensure we only update if the user is still focused on the same channel
                val latestState = _uiState.value
                if (latestState is LiveChannelsUiState.Content && latestState.focusedChannel?.streamId == sid) {
                    _uiState.value = latestState.copy(epgEntries = epg)
                    
                    // Also update the shared epgMap with the programme currently airing
                    val now = System.currentTimeMillis() / 1000
                    val current = epg.find {
                        val start = it.start?.toLongOrNull() ?: 0L
                        val end = it.end?.toLongOrNull() ?: 0L
                        now in start..end
                    }
                    if (current != null) {
                        _epgMap.value = _epgMap.value + (sid to current)
                    }
                }
            }
        }
    }
}

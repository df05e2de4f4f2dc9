/*
 * Drives the movie screen. loadMovies fetches categories and publishes a Success state with four
 * built-in entries ahead of the provider's categories, then fills it with the first provider
 * category and a separate recent list. selectCategory later swaps the shown list, resolving
 * built-in ids from the full catalogue and caching each result by category id. The cache is
 * cleared when the name-sort setting changes, and single entries are dropped when favorites or
 * history change. filteredMovies derives the searched list from state and the debounced query.
 * selectCategory does nothing until a Success state exists, so loadMovies must run first.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class MoviesViewModel(
    val repository: XtreamRepository
) : ViewModel() {
    @JvmField
    var loaded = false
    /**
     * Loading until the first load, Success once categories arrive, and Error if loading throws.
     */
    private val mutableState = MutableStateFlow<MoviesUiState>(MoviesUiState.Loading)
    val state: StateFlow<MoviesUiState> = mutableState
    /**
     * The recent list shown apart from the category list: at most 30 movies, newest first, with
     * flagged categories left out.
     */
    private val mutableMovies = MutableStateFlow<List<XtreamStream>>(emptyList())
    val movies: StateFlow<List<XtreamStream>> = mutableMovies

    init {
        viewModelScope.launch {
            // While the state is Loading or Error, as it is at construction, an emission does
            // nothing; the category is reloaded only once a Success state exists.
            repository.sortByNameFlow.collect {
                val current = mutableState.value
                if (current is MoviesUiState.Success) {
                    // The cached lists hold the old order.
                    categoryCache.clear()
                    selectCategory(current.categoryId)
                }
            }
        }
    }

    /**
     * Keyed by category id, built-in ids included. Each value is stored already sorted, so a cache
     * hit shows the same order a fresh load would.
     */
    private val categoryCache = mutableMapOf<String, List<XtreamStream>>()
    // The selection still loading; a newer one cancels it.
    private var selectJob: Job? = null
    private val mutableSearchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = mutableSearchQuery
    /**
     * Loading and Error states yield an empty list. Example: the query "mat" keeps "The Matrix",
     * since the match is a case-insensitive substring of the trimmed query. Upstream stops 5 s
     * after the last collector leaves.
     */
    val filteredMovies: StateFlow<List<XtreamStream>> =
        combine(
            searchQuery.debounce(300),
            state
        ) { query, currentState ->
            val movies = (currentState as? MoviesUiState.Success)?.movies ?: emptyList()
            // The blank check keeps every movie, so a query of only spaces filters nothing.
            if (query.isBlank()) movies
            else movies.filter { (it.name ?: "").contains(query.trim(), ignoreCase = true) }
        }.flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun onMovieOpened(stream: XtreamStream) {
        // A movie without a stream id is neither recorded nor refreshed.
        stream.streamId?.let { id ->
            repository.addToHistory("movie", id.toString())
            // "Continuar Assistindo" is rebuilt when next shown.
            categoryCache.remove("history")
            val current = mutableState.value
            if (current is MoviesUiState.Success &&
                current.categoryId == "favorites"
            ) {
                // Favorites is not evicted here, so this call shows the cached favorites list when
                // one exists and loads it only on a cache miss.
                selectCategory("favorites", forceRefresh = false)
            }
        }
    }

    /** As the channels' star: "Meus Favoritos" is rebuilt when next shown, or now if it is shown. */
    fun toggleFavorite(stream: XtreamStream) {
        stream.streamId?.let { id ->
            repository.toggleFavorite("movie", id.toString())
            categoryCache.remove("favorites")
            // With its cache entry gone, this call goes through the repository, so the shown list
            // reflects the toggle at once.
            if ((mutableState.value as? MoviesUiState.Success)?.categoryId == "favorites") selectCategory("favorites")
        }
    }

    /**
     * Leaves the state untouched; the next selectCategory or load refetches.
     */
    fun resetCaches() {
        categoryCache.clear()
        repository.clearCaches()
    }

    fun fetchMovieInfo(stream: XtreamStream, onResult: (XtreamStream) -> Unit) {
        stream.streamId?.let { id ->
            viewModelScope.launch {
                // When the details come back null, onResult is never called; the caller gets no
                // signal.
                val info = repository.fetchMovieDetails(id)
                if (info != null) {
                    // Each detail field replaces the stream's value only when non-null, so a
                    // partial response keeps the existing plot, cast and other fields.
                    val updated = stream.copy(
                        plot = info.plot ?: stream.plot,
                        cast = info.cast ?: stream.cast,
                        director = info.director ?: stream.director,
                        genre = info.genre ?: stream.genre,
                        releaseDate = info.releaseDate ?: stream.releaseDate,
                        rating = info.rating ?: stream.rating
                    )
                    onResult(updated)
                }
            }
        }
    }

    /**
     * A missing stream id counts as not a favorite.
     */
    fun isFavorite(stream: XtreamStream): Boolean =
        stream.streamId?.let { repository.isFavoriteItem("movie", it.toString()) } ?: false

    fun isInWatchlist(stream: XtreamStream): Boolean =
        stream.streamId?.let { repository.isInWatchlistId(it.toString()) } ?: false

    fun loadMovies(force: Boolean = false) {
        // Without force, a screen that already has data is left alone, so repeat calls are cheap.
        if (!force && mutableState.value is MoviesUiState.Success) return
        viewModelScope.launch {
            val hasCachedMovies = !force && repository.hasCachedMovies()
            // With cached movies the current screen stays up instead of flashing Loading, since
            // the fetch should return quickly.
            if (!hasCachedMovies) {
                mutableState.value = MoviesUiState.Loading
            }
            try {
                android.util.Log.d("ANDROMEDA_DEBUG", "MoviesViewModel: Buscando categorias...")
                val rawCategories = withContext(Dispatchers.IO) { repository.getCategories(force = force) }
                
                val categories = listOf(
                    Category(categoryId = "all", categoryName = "Todos os Filmes", parentId = 0),
                    Category(categoryId = "favorites", categoryName = "Meus Favoritos", parentId = 0),
                    Category(categoryId = "recent", categoryName = "Lancamentos", parentId = 0),
                    Category(categoryId = "history", categoryName = "Continuar Assistindo", parentId = 0)
                ) + rawCategories
                
                val seenIds = mutableSetOf<String>()
                // Keeps the first entry for each id, so a provider category whose id equals a
                // built-in one such as "all" is dropped.
                val uniqueCategories = categories.filter { seenIds.add(it.categoryId) }
                
                // ATUALIZA UI IMEDIATAMENTE COM AS CATEGORIAS (Para matar o loading)
                val currentState = mutableState.value
                // Shows the category bar before any movie is loaded. An existing Success is kept
                // unless forced, so its categories and selection are not reset.
                if (currentState !is MoviesUiState.Success || force) {
                    mutableState.value = MoviesUiState.Success(
                        categories = uniqueCategories,
                        movies = emptyList(), 
                        categoryId = "all"
                    )
                }

                // Falls back to "all" when the provider has no categories or the first id is
                // empty.
                val firstId = rawCategories.firstOrNull()?.categoryId?.takeIf { it.isNotEmpty() } ?: "all"
                
                val movies = withContext(Dispatchers.IO) { repository.getMovies(firstId, force = force) }
                
                // Filmes de categorias com estes termos ficam fora da lista de recentes
                val forbiddenWords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                // A movie is left out when its category name contains any listed word as a plain
                // substring; an unknown category gives an empty name and is kept.
                val initialFiltered = movies.filterNot { movie ->
                    val catName = rawCategories.find { it.categoryId == movie.categoryIdValue }?.categoryName ?: ""
                    forbiddenWords.any { catName.contains(it, ignoreCase = true) }
                }.sortedByDescending { movie ->
                    val added = movie.added?.trim()?.toLongOrNull() ?: 0L
                    // Sort key: the trimmed added value when it parses to a positive number, else
                    // the stream id. Example: added "0" with stream id 512 gives key 512.
                    if (added > 0L) added else movie.streamId?.toLong() ?: 0L
                }.take(30)

                // This first list only draws from the first category; the background job below
                // widens it to the whole catalogue.
                mutableMovies.value = initialFiltered

                // Runs alongside the rest of this load, so the category list is not held up by the
                // full-catalogue fetch.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val forbiddenWords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                        val allMovies = repository.getMovies(null, force = false)
                        val recentFiltered = allMovies.filterNot { movie ->
                            val catName = rawCategories.find { it.categoryId == movie.categoryIdValue }?.categoryName ?: ""
                            forbiddenWords.any { catName.contains(it, ignoreCase = true) }
                        }.sortedByDescending { movie ->
                            val added = movie.added?.trim()?.toLongOrNull() ?: 0L
                            if (added > 0L) added else movie.streamId?.toLong() ?: 0L
                        }.take(30)
                        // An empty result or a thrown error keeps the first-category list instead
                        // of clearing it.
                        if (recentFiltered.isNotEmpty()) {
                            mutableMovies.value = recentFiltered
                        }
                    } catch (_: Exception) {
                    }
                }

                val updatedState = mutableState.value
                // Skipped if the state left Success meanwhile, e.g. after showLoading, so a stale
                // result is not shown.
                if (updatedState is MoviesUiState.Success) {
                    // Sorted and cached as selectCategory does, so a later cache hit keeps the order.
                    val shown = if (repository.sortByNameFlow.value) movies.sortedBy { it.name ?: "" } else movies
                    categoryCache[firstId] = shown
                    // The selection moves from "all" to the first provider category.
                    mutableState.value = updatedState.copy(
                        movies = shown,
                        categoryId = firstId
                    )
                }
            } catch (e: Exception) {
                android.util.Log.e("ANDROMEDA_DEBUG", "MoviesViewModel: Erro ao carregar", e)
                // Replaces any state, including a Success already shown with categories.
                mutableState.value = MoviesUiState.Error("Falha ao carregar: ${e.localizedMessage}")
            }
        }
    }

    fun reloadMovies() {
        // Set before the forced load, so the screen shows Loading even when the repository has
        // cached movies.
        mutableState.value = MoviesUiState.Loading
        categoryCache.clear()
        repository.clearCaches()
        loadMovies(force = true)
    }

    /** Mostra loading e limpa o cache de categorias. */
    fun showLoading() {
        // After this, selectCategory does nothing and a plain loadMovies runs again, until a new
        // Success is published.
        mutableState.value = MoviesUiState.Loading
        categoryCache.clear()
    }

    fun selectCategory(categoryId: String?, forceRefresh: Boolean = false) {
        // A null or blank id selects "all".
        val targetCategoryId = if (categoryId.isNullOrBlank()) "all" else categoryId
        val currentState = mutableState.value
        if (currentState is MoviesUiState.Success) {
            // Only the latest selection may write the state; a slower, older load is cancelled.
            selectJob?.cancel()
            selectJob = viewModelScope.launch {
                try {
                    if (!forceRefresh) {
                        val cached = categoryCache[targetCategoryId]
                        if (cached != null) {
                            // Uses the state read at call time, so it reflects the state before
                            // any change made while this runs.
                            mutableState.value = currentState.copy(movies = cached, categoryId = targetCategoryId)
                            return@launch
                        }
                    }
                    val resolvedMovies = when (targetCategoryId) {
                        "favorites" -> {
                            repository.getMovies(null, force = forceRefresh)
                                .filter { it.streamId?.let { id -> repository.isFavoriteItem("movie", id.toString()) } ?: false }
                        }
                        "recent" -> {
                            val forbiddenWords = listOf("adult", "18", "xxx", "porn", "sexy", "hot", "sexo", "erotico", "erótico", "privacy")
                            val categories = repository.getCategories(force = false)
                            repository.getMovies(null, force = forceRefresh)
                                .filterNot { movie ->
                                    val catName = categories.find { it.categoryId == movie.categoryIdValue }?.categoryName ?: ""
                                    forbiddenWords.any { catName.contains(it, ignoreCase = true) }
                                }
                                .sortedByDescending { movie ->
                                    val added = movie.added?.trim()?.toLongOrNull() ?: 0L
                                    if (added > 0L) added else movie.streamId?.toLong() ?: 0L
                                }
                                .take(60)
                        }
                        "all" -> {
                            repository.getMovies(
                                categoryId = null,
                                force = forceRefresh
                            )
                        }
                        "history" -> {
                            // Only ids recorded with type "movie" count; without any, the
                            // catalogue is not fetched.
                            val historyIds = repository.getHistory().items()
                                .filter { it.type == "movie" }
                                .map { it.itemId }
                                .toSet()
                            if (historyIds.isEmpty()) emptyList() else {
                                repository.getMovies(null, force = forceRefresh).filter { it.streamId?.toString() in historyIds }
                            }
                        }
                        else -> {
                            repository.getMovies(
                                categoryId = targetCategoryId,
                                force = forceRefresh
                            )
                        }
                    }
                    // "Recent" keeps its newest-first order even when sorting by name is on.
                    val sorted = if (repository.sortByNameFlow.value && targetCategoryId != "recent") resolvedMovies.sortedBy { it.name ?: "" } else resolvedMovies
                    // Cached before the state check, so a later selection can reuse the result
                    // even when it is not shown now.
                    categoryCache[targetCategoryId] = sorted
                    // The state is read again, as it may have changed during the load.
                    val updatedState = mutableState.value as? MoviesUiState.Success ?: return@launch
                    mutableState.value = updatedState.copy(
                        movies = sorted,
                        categoryId = targetCategoryId
                    )
                } catch (e: Exception) {
                    // A failure leaves the previous list and selection shown.
                    android.util.Log.e("ANDROMEDA_DEBUG", "Erro ao selecionar categoria Movies", e)
                }
            }
        }
    }

    fun setSearchQuery(query: String) {
        // filteredMovies picks this up only after 300 ms without a further change.
        mutableSearchQuery.value = query
    }
}

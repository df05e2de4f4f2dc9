/*
 * Shows the movie catalogue from MoviesViewModel's state, filtered list and search query. Until
 * the state is Success it shows a spinner or the error. After that, tapping a row stores that
 * movie in opened, which swaps the list for MovieDetails. The tap also records the movie and asks
 * for its details. The answer replaces opened only if the same movie is still open.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Movies: the categories (all, favourites, recent, history and the server's), the list with its
 * search, and a movie's details once opened, whose star toggles its favourite. Opening records it
 * in the history; nothing is played.
 */
@Composable
fun MoviesScreen(viewModel: MoviesViewModel) {
    val state by viewModel.state.collectAsState()
    val movies by viewModel.filteredMovies.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    // Null shows the list and a movie shows its details; remember, unlike rememberSaveable, loses
    // it on a configuration change.
    var opened by remember { mutableStateOf<XtreamStream?>(null) }
    // Bumped after each favourite toggle so the remember below calls isFavorite again; keyed on
    // the movie alone it would keep its first answer.
    var toggles by remember { mutableIntStateOf(0) }
    // The Unit key runs loadMovies once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadMovies() }

    // Loading and Error both give null here and take the first branch.
    val success = state as? MoviesUiState.Success
    // A local copy so the null check smart-casts, which a delegated var cannot do.
    val movie = opened
    when {
        success == null -> {
            val error = state as? MoviesUiState.Error
            // With a null repository the spinner says plain Carregando... with no provider name.
            if (error != null) ErrorView(error.message) else LoadingView(null)
        }
        movie != null -> {
            // Registered only while details show, so back closes them instead of leaving the
            // screen.
            BackHandler { opened = null }
            val favorite = remember(movie, toggles) { viewModel.isFavorite(movie) }
            // The watchlist mark is read again on each recomposition, not remembered.
            MovieDetails(movie, favorite, viewModel.isInWatchlist(movie), { viewModel.toggleFavorite(movie); toggles++ }) { opened = null }
        }
        else -> Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Filmes", style = MaterialTheme.typography.headlineSmall)
            SearchField(query, "Buscar filme", viewModel::setSearchQuery)
            CategoryChips(success.categories, success.categoryId) { viewModel.selectCategory(it) }
            LazyColumn(Modifier.weight(1f)) {
                // Rows come from filteredMovies, not success.movies, so the view model does the
                // search and category filtering.
                items(movies) { item ->
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // Set before the fetch so the callback's streamId check compares
                            // against this movie; if another movie is tapped first, the earlier
                            // answer is ignored.
                            opened = item
                            viewModel.onMovieOpened(item)
                            // The details arrive later; they count only while the movie stays open.
                            viewModel.fetchMovieInfo(item) { if (opened?.streamId == it.streamId) opened = it }
                        }.padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(item.name.orEmpty(), Modifier.weight(1f))
                        Marks(viewModel.isFavorite(item), viewModel.isInWatchlist(item))
                    }
                }
            }
        }
    }
}

@Composable
private fun Marks(favorite: Boolean, inWatchlist: Boolean) {
    // Both marks can show together; with both flags false nothing is drawn.
    if (favorite) Icon(Icons.Filled.Star, "Favorito")
    if (inWatchlist) Icon(Icons.Filled.History, "Em andamento")
}

@Composable
private fun MovieDetails(movie: XtreamStream, favorite: Boolean, inWatchlist: Boolean, onFavorite: () -> Unit, onClose: () -> Unit) {
    val name = movie.name.orEmpty()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(name, Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
            FavoriteButton(name, favorite, onFavorite)
            // False because FavoriteButton already draws the star, so only the watchlist mark can
            // show here.
            Marks(false, inWatchlist)
        }
        // Null or blank values are skipped, so a movie with rating "" and no cast shows no Nota or
        // Elenco line.
        listOf(
            "Sinopse" to movie.plot, "Elenco" to movie.cast, "Direção" to movie.director,
            "Gênero" to movie.genre, "Lançamento" to movie.releaseDate, "Nota" to movie.rating
        ).forEach { (label, value) -> if (!value.isNullOrBlank()) Text("$label: $value") }
        Button(onClick = onClose) { Text("Voltar") }
    }
}

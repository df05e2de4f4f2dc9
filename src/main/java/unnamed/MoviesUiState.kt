/*
 * States the movies screen switches on: a spinner, an error message, or the loaded categories, and
 * only Success carries data.
 */
package unnamed

/** What the movies screen shows. */
sealed class MoviesUiState {
    data object Loading : MoviesUiState()

    /** The categories, with the movies of the one whose id is categoryId. */
    data class Success(
        val categories: List<Category>,
        val movies: List<XtreamStream>,
        val categoryId: String
    ) : MoviesUiState()

    data class Error(val message: String) : MoviesUiState()
}

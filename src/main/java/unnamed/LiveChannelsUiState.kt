/*
 * The state the live channels screen switches on: Loading, Content or Error.
 */
package unnamed

/** What the live channels screen shows. */
sealed class LiveChannelsUiState {
    data object Loading : LiveChannelsUiState()

    /**
     * The categories with the channels of the selected one. The selected channel is the one
     * chosen (or the last watched); the focused one is under the cursor, with its EPG.
     */
    data class Content(
        val categories: List<Category>,
        val channels: List<XtreamStream>,
        val selectedCategoryId: String,
        val selectedChannel: XtreamStream? = null,
        val focusedChannel: XtreamStream? = null,
        val epgEntries: List<EpgEntry> = emptyList()
    ) : LiveChannelsUiState()

    /**
     * The text that ErrorView shows in place of the screen.
     */
    data class Error(val message: String) : LiveChannelsUiState()
}

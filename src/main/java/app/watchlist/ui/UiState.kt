package app.watchlist.ui

/** The watchlist tab's state: before the first load, loading, failed, no list, lists shown. */
sealed class UiState {
    data object Initial : UiState()
    data object Loading : UiState()
    data object Error : UiState()
    data object Empty : UiState()
    data object Ready : UiState()
}

/** The same states under the name the list loaders use. */
object WatchlistUiState {
    val Loading: UiState get() = UiState.Loading
    val Error: UiState get() = UiState.Error
    val Empty: UiState get() = UiState.Empty
    val Ready: UiState get() = UiState.Ready
}

/*
 * Lists the load phases reported through CatalogViewModel's loadState.
 */
package app.watchlist.contract

sealed class LoadState {
    data object Initializing : LoadState()
    data object Loading : LoadState()
    data object Finished : LoadState()
    data object Error : LoadState()
}

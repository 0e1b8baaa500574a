package app.watchlist.ui

// States of a list and of its items
sealed class LoadState {
    data object ItemFail : LoadState()

    data object ListFail : LoadState()

    data object Normal : LoadState()

    data object Loading : LoadState()

    data object ListEmpty : LoadState()
}

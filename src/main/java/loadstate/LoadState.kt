package loadstate

/** Paging's load state of a list's first page or of its next one: loading, failed, or not loading. */
sealed class LoadState {
    class NotLoading(val endOfPaginationReached: Boolean) : LoadState()
    object Loading : LoadState()
    class Error(val error: Throwable) : LoadState()
}

/** The load states of a paged list: its first page ([refresh]) and its next one ([append]). */
class CombinedLoadStates(val refresh: LoadState, val append: LoadState)

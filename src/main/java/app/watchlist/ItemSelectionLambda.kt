package app.watchlist

/** The editor's select all: ticks (or clears) every symbol; all ticked and deleting follow. */
class ItemSelectionLambda(private val viewModel: WatchlistEditViewModel) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        viewModel.watchItems.forEach { it.lazyFlag.value = selected }
        viewModel.sortingState.value = selected
        viewModel.deletingState.value = selected && viewModel.watchItems.isNotEmpty()
    }
}

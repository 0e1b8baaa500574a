/*
 * Calls the view model's loadCategories when this object is invoked as a suspending call.
 */
package app.watchlist.contract

class FetchCategoryListContinuation(private val viewModel: ContractViewModel) {
    suspend operator fun invoke() {
        viewModel.loadCategories()
    }
}

/*
 * Publishes a new search query by assigning it to the view model's queryFlow.
 */
package app.watchlist.contract

fun setQuery(vm: ContractSearchViewModel, query: String) {
    vm.queryFlow.value = query
}

package app.ui.view

/** Whether the spec page shows the spec list (`ContractSpecs`) for [secType]: futures and options (a guess). */
fun isBuySide(secType: Char): Boolean = secType.isFuture() || secType.isOption()

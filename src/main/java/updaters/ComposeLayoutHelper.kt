package updaters

/** `Updater.set` of the lowered layouts under the package the chart picker's watchlist rows import it from. */
typealias ComposeLayoutHelper = updater.ComposeLayoutHelper

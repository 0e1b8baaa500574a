package nodeupdate

/** `Updater.set` of the lowered layouts ([updater.ComposeLayoutHelper]) under the package the chart panel's layouts import. */
typealias ComposeLayoutHelper = updater.ComposeLayoutHelper

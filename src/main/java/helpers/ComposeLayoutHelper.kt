package helpers

/** The lowered layouts' node updater ([updater.ComposeLayoutHelper]) as the device page imports it. */
typealias ComposeLayoutHelper = updater.ComposeLayoutHelper

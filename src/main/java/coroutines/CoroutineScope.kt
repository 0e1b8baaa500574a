package coroutines

/** kotlinx.coroutines' scope under the name the tab row's state takes it by. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

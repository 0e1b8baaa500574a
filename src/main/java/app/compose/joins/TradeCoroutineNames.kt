package core

/** kotlinx's `CoroutineScope` under the name the swipe button's coroutine takes it by. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

package app.state

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of I/O work. */
val IoDispatcher: CoroutineDispatcher get() = Dispatchers.IO

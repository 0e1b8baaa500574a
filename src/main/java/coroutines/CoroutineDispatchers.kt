package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' dispatchers as the client portal's save names them: [background] is `Dispatchers.IO`. */
object CoroutineDispatchers {
    val background: CoroutineDispatcher get() = Dispatchers.IO
}

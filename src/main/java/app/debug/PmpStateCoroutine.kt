package app.debug

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The PMP page's reset ([PmpViewModel.actionReset]): the feed disconnected and connected again. */
class PmpStateCoroutine(private val viewModel: PmpViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetPmpCoroutine(viewModel)
}

package app.login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The disclaimer's agree: the acceptance and the location sent for [account] ([DisclaimerViewModel.submit]). */
class DisclaimerSubmitCoroutine(
    private val viewModel: DisclaimerViewModel, private val account: String, private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submit(account, token)
}

/** The login pages' texts. */
object LoginStringRes {
    val lg_no_location_selected = com.jaltaren.trading.R.string.lg_no_location_selected
}

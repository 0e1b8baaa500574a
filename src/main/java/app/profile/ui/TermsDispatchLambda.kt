/*
 * Restarts one of two composables when its group is recomposed: content 0 calls TermsTopBar and
 * any other value calls ContractDetails, with kind and flags cast to the types each one needs.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.navigation.ScreenController
import app.amend.ContractSpecViewModel
import com.jaltaren.am.profile.AboutUsTermsHandler

class TermsDispatchLambda(
    private val kind: Any?,
    private val arg2: Int,
    private val content: Int,
    private val flags: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (content) {
            0 -> {
                // Setting the lowest bit of arg2 makes the restarted call run instead of skipping.
                TermsTopBar(kind as ScreenController, flags as AboutUsTermsHandler, composer, updateChangedFlags(arg2 or 1))
            }
            else -> {
                ContractDetails(kind as Modifier, flags as ContractSpecViewModel, composer, updateChangedFlags(arg2 or 1))
            }
        }
    }
}

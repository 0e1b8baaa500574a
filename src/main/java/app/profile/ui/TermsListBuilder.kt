/*
 * Fills the lazy list from the current value of termsState. It adds one row per item with no keys,
 * takes the content type from ContentTypeLambda, and lets TermsItemContent draw each row from the
 * same snapshot of the list.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.profile.bean.TermsItem
import functions.ContentTypeLambda
import app.compose.joins.items
import com.jaltaren.am.profile.AboutUsTermsHandler

class TermsListBuilder(
    private val termsState: MutableState<List<TermsItem>>,
    private val viewModel: AboutUsTermsHandler
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = termsState.value
        val size = items.size
        val contentType = ContentTypeLambda(items, 4)
        val itemContent = TermsItemContent(items, viewModel, termsState)
        scope.items(size, null, contentType, composableLambdaInstance(-1091073711, true, itemContent))
    }
}

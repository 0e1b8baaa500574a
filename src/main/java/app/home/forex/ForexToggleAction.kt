/*
 * Click action that flips the shared expanded flag. On collapse it clears the query text and
 * reports an empty query, so collapsing always resets the search to empty.
 */
package app.home.forex

import androidx.compose.runtime.MutableState
import com.jaltaren.am.home.forex.QueryChangeFunction
import kotlin.jvm.internal.Lambda

class ForexToggleAction(
    val onQueryChange: QueryChangeFunction,
    val expandedState: MutableState<Boolean>,
    val queryText: MutableState<String>,        // 查询文字
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {

        expandedState.value = !expandedState.value

        if (!expandedState.value) {
            queryText.value = ""
            onQueryChange("")
        }
    }
}

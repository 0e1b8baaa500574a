/*
 * Captures DisclaimerList's arguments so the list can be invoked again later as a (Composer, Int)
 * function.
 */
package app.login.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.login.DisclaimerViewModel
import com.jaltaren.am.login.SelectLocationAction

// Recomposes DisclaimerList with the captured arguments and changed flags.
class ListContent(
    val listState: LazyListState,
    val title: String,
    val options: List<String>,
    val viewModel: DisclaimerViewModel,
    val loginHandler: SelectLocationAction,
    val selectedIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // The incoming changed value is not forwarded. Instead, selectedIndex with its lowest bit
        // set goes through updateChangedFlags; for example, selectedIndex 4 becomes 5 before that
        // call.
        DisclaimerList(
            listState,
            title,
            options,
            viewModel,
            loginHandler,
            `$composer`,
            updateChangedFlags(selectedIndex or 1)
        )
    }
}

package app.login.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
// pending: login: import app.disclaimer.DisclaimerViewModel
// pending: login: import com.jaltaren.am.login.SelectLocationAction

// Recomposes DisclaimerList with the captured arguments and changed flags.
class ListContent(
    val listState: LazyListState,
    val title: String,
    val options: List<String>,
    // pending: login: val viewModel: DisclaimerViewModel,
    // pending: login: val loginHandler: SelectLocationAction,
    val selectedIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // pending: login: DisclaimerList(
            // pending: login: listState,
            // pending: login: title,
            // pending: login: options,
            // pending: login: viewModel,
            // pending: login: loginHandler,
            // pending: login: `$composer`,
            // pending: login: updateChangedFlags(selectedIndex or 1)
        // pending: login: )
    }
}

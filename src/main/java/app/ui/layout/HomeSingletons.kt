package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.joins.HomeDataSource
import app.compose.joins.LoadState
import com.jaltaren.trading.R
import resources.StringResources

/** The dashboard's fixed lambdas: a section title's "More" button text. */
internal object HomeSingletons {
    val moreButtonContent: ComposableLambda =
        composableLambdaInstance(-1546237845, false) { _: Any?, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                app.block.Text(StringResources.stringResource(R.string.more, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)
            }
        }
}

/** The dashboard's failure view retries by loading again from the start. */
internal object HomeFallbacks {
    val retry: () -> Unit = { HomeDataSource.getInstance().stateFlow.value = LoadState.Initial }
}

/*
 * Holds values built once for the home dashboard: two composable lambdas and a retry action. Each
 * lambda first checks its changed bits and skips its group when the composer reports nothing new.
 * The retry action resets the shared HomeDataSource state flow.
 */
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
    /**
     * Takes an ignored leading argument before the composer and changed bits, and draws the
     * localised "more" string through app.block.Text.
     */
    val moreButtonContent: ComposableLambda =
        composableLambdaInstance(-1546237845, false) { _: Any?, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // Skipping keeps the text already composed when the inputs are unchanged.
                composer.skipToGroupEnd()
            } else {
                app.block.Text(StringResources.stringResource(R.string.more, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)
            }
        }
}

/** The dashboard's failure view retries by loading again from the start. */
internal object HomeFallbacks {
    /**
     * Each call writes LoadState.Initial into the singleton's state flow, replacing whatever state
     * it held, such as a failure.
     */
    val retry: () -> Unit = { HomeDataSource.getInstance().stateFlow.value = LoadState.Initial }
}

/** The greeting bar's login button content: the login icon. */
internal object TopBarSingletons {
    /**
     * This lambda takes only the composer and changed bits, so its skip test uses a different mask
     * from the more-button lambda.
     */
    val iconButtonContent: ComposableLambda =
        composableLambdaInstance(-1733298187, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                OoooO0O.OooooOo_2.OooO00o(app.compose.joins.painterResource(R.drawable.vc_login, composer, 0), StringResources.stringResource(R.string.login, composer),
                    null, 0L, composer, 0, 12)
            }
        }
}

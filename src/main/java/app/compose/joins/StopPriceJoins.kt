package app.debug

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.compose.joins.content

// The Home PMP page's lowered parts (StopPriceContent, StopPriceScreen) over its source composables (HomeScreen.kt).

/** Lowered [TestControlPanel]. */
@Suppress("UNUSED_PARAMETER")
fun TestControlPanel(navigator: HomePmpPopAction, composer: Composer, changed: Int) = composer.content { TestControlPanel(navigator) }

/** Lowered: the page's state card and actions ([PmpStateCard]). */
@Suppress("UNUSED_PARAMETER")
fun DebugActions(modifier: Modifier, viewModel: TestHomePmpViewModel, composer: Composer, changed: Int) =
    composer.content { PmpStateCard(modifier, viewModel) }

/** Lowered: the page's pickers and its log ([MainContent]). */
@Suppress("UNUSED_PARAMETER")
fun DebugLogList(modifier: Modifier, viewModel: TestHomePmpViewModel, composer: Composer, changed: Int) =
    composer.content { MainContent(modifier, viewModel) }

/** Lowered `CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)`; set bits of [default] take the defaults. */
@Suppress("UNUSED_PARAMETER")
fun OoooO0O.o000OO0o_2.OooO00o(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int,
) = composer.content {
    CircularProgressIndicator(
        modifier ?: Modifier,
        if (default and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
        if (default and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
        if (default and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
        if (default and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
    )
}

/** The lowered layouts' `composer.materializeModifier(modifier)`. */
internal fun Composer.materializeModifier(modifier: Modifier): Modifier = app.compose.joins.materialized(this, modifier)

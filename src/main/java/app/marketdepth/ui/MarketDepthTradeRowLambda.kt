/*
 * Forwards two composable lambdas, a modifier, two strings, an enabled flag and two flag words to
 * MarketDepthComponents.LabeledButton.
 */
package app.marketdepth.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags as RecomposeFlags
import androidx.compose.runtime.Composer

class MarketDepthTradeRowLambda(
    val content: ComposableLambda,
    val labelContent: ComposableLambda,
    val modifier: Modifier,
    val text: String,
    val enabled: Boolean,
    val secondaryText: String,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Only changedFlags gets its lowest bit forced and is normalised by updateChangedFlags.
        // defaultFlags is passed on unchanged, and the incoming changed value is not used.
        val updatedFlags = RecomposeFlags.updateChangedFlags(changedFlags or 1)
        MarketDepthComponents.LabeledButton(
            content,
            labelContent,
            modifier,
            text,
            enabled,
            secondaryText,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}

package app.trade.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content

/** The trade and alert forms' parameter rows (written from the alert rows' calls). */
object InnerPadding {
    /** The steppers' icon size. */
    val iconSize = 24.dp

    /** Lowered `TradeParamBaseRow(content, modifier, title, trailing, spacing, enabled)`: [title] over the row's [content]. */
    @Suppress("UNUSED_PARAMETER")
    fun TradeParamBaseRow(
        content: ComposableLambda, modifier: Modifier?, title: ComposableLambda?, trailing: ComposableLambda?, spacing: Float,
        enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        Column(modifier ?: Modifier, Arrangement.spacedBy(spacing.dp)) {
            title?.invoke(this, currentComposer, 0)
            Row {
                content.invoke(this, currentComposer, 0)
                trailing?.invoke(this, currentComposer, 0)
            }
        }
    }
}

/** `Modifier.size(InnerPadding)` of the steppers' icons: [InnerPadding.iconSize]. */
fun Modifier.size(@Suppress("UNUSED_PARAMETER") padding: InnerPadding): Modifier = size(InnerPadding.iconSize)

/*
 * Restart block for BadgeKt.typeBadge: it keeps the call's arguments, changedBits and defaultBits,
 * and on invoke replays typeBadge after setting bit 0 of changedBits.
 */
package app.compose.content

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

internal class BadgeContentLambda(
    val type: Char,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val changedBits: Int,
    val defaultBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        BadgeKt.typeBadge(type, modifier, enabled, selected,
            composer, ChangedFlags.update(changedBits or 1), defaultBits)
}

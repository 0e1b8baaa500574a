package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import recompose.updateChangedFlags

/** Restarts [BadgeKt.badgeLabel] with the arguments it was called with. */
class BadgeLabelLambda(
    val text: String, val textColor: Color, val bgColor: Color, val modifier: Modifier, val enabled: Boolean, val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        BadgeKt.badgeLabel(text, textColor, bgColor, modifier, enabled, composer, updateChangedFlags(changed or 1))
}

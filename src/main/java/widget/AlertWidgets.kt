package widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.joins.content

// The alert detail form's button and divider (app.alert.content.AlertDetailContent), in no file: written from its calls.

/** A material3 `Button` running [onClick] with [content] as its label (the colours and shapes left at their defaults). */
object PrimaryButton {
    @Suppress("UNUSED_PARAMETER")
    fun show(
        onClick: Function0<*>, modifier: Modifier?, loading: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        padding: Any?, interaction: Any?, enabled: Boolean, color: Long, content: ComposableLambda,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.content {
        Button({ onClick() }, modifier ?: Modifier, enabled && !loading) { content.invoke(this, currentComposer, 0) }
    }
}

/** A divider with [padding] dp above and below (0: none) in [color] (0: the theme's). */
object Separator {
    @Suppress("UNUSED_PARAMETER")
    fun draw(padding: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) = composer.content {
        HorizontalDivider((modifier ?: Modifier).padding(vertical = padding.dp),
            color = if (color == 0L) androidx.compose.material3.DividerDefaults.color else Color(color.toULong()))
    }
}

package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The app's lowered primary button ([app.ui.dialog.ActionButton]) as the device page calls it. */
fun PrimaryButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
    border: Any?, colors: Any?, padding: Any?, throttled: Boolean, throttleMillis: Long, content: ComposableLambda,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = app.ui.dialog.ActionButton(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, padding, throttled,
    throttleMillis, content, composer, changed, changed1, default)

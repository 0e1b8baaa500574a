package app.ui.dialog

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.joins.OooO0o
import androidx.compose.material3.MaterialTheme

/** The top bar's action: the close icon, or the back arrow when [back], calling [onClick]. */
@Composable
fun actionButton(onClick: () -> Unit, modifier: Modifier = Modifier, back: Boolean = false) =
    IconButton(onClick, modifier) { if (back) TopBarSingletons.lambda1() else DottedLoadingStyles.closeIcon() }

/** Lowered `actionButton(onClick, modifier, back)`, arguments in the callers' order. */
@Suppress("UNCHECKED_CAST")
fun actionButton(changed: Int, modifier: Modifier?, composer: Composer, onClick: Function0<*>?, back: Boolean) {
    val block: @Composable () -> Unit = { actionButton({ onClick?.invoke() }, modifier ?: Modifier, back) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The top bar's text action ("Save" unless [content] is given). */
@Composable
fun iconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: (@Composable () -> Unit)? = null) =
    TextButton(onClick, modifier, enabled) { if (content != null) content() else TopBarSingletons.lambda2(this) }

/** Lowered `iconButton(onClick, modifier, enabled, content)`; a set bit of [default] means that parameter takes its default. */
@Suppress("UNCHECKED_CAST")
@JvmName("iconButtonLowered")
fun iconButton(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, content: Function2<*, *, *>?, composer: Composer, changed: Int, default: Int) {
    val slot = (content as ((Composer, Int) -> Unit)?)?.let { f -> @Composable { f(currentComposer, 0) } }
    val block: @Composable () -> Unit = {
        iconButton({ onClick?.invoke() }, modifier ?: Modifier, default and 4 != 0 || enabled, if (default and 8 != 0) null else slot)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The app's loading dots (`DottedLoader`); `LoadingIndicator` in some callers. */
@Composable
fun dottedLoader(modifier: Modifier = Modifier) = DottedLoader(modifier)

/** Lowered `dottedLoader(modifier, color, easing)`; a set bit of [default] means that parameter takes its default. */
@Suppress("UNCHECKED_CAST")
fun dottedLoader(modifier: Modifier?, color: Long, easing: Easing?, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = {
        DottedLoader(
            modifier ?: Modifier, if (default and 2 != 0) MaterialTheme.colorScheme.OooO0o else Color(color.toULong()),
            if (default and 4 != 0 || easing == null) LinearEasing else easing,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The same under the facade names some callers use. */
object ButtonsKt {
    @JvmStatic
    fun actionButton(changed: Int, modifier: Modifier?, composer: Composer, onClick: Function0<*>?, back: Boolean) =
        app.ui.dialog.actionButton(changed, modifier, composer, onClick, back)

    @JvmStatic
    fun iconButton(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, content: Function2<*, *, *>?, composer: Composer, changed: Int, default: Int) =
        app.ui.dialog.iconButton(onClick, modifier, enabled, content, composer, changed, default)

    @JvmStatic
    fun labeledButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, size: Number,
        shape: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
    ) = app.ui.dialog.labeledButton(onClick, modifier, enabled, colors, interactionSource, size, shape, content, composer, changed, default)
}

/** [actionButton] under the name and argument names the chart's overlay (`ChartOverlayLambda`) calls it by. */
fun SelectActionButton(changed: Int, modifier: Modifier?, composer: Composer, actionFunc: Function0<*>?, incognito: Boolean) =
    actionButton(changed, modifier, composer, actionFunc, incognito)

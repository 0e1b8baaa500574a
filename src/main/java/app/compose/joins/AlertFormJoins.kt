@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.compose.joins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Price alerts: the lowered form rows' library calls (app/alert/content), joined to Compose 1.7.

/** Lowered `ImageVector.vectorResource(id)`. */
object VectorResources {
    fun vectorResource(id: Int, changed: Int, composer: Composer): ImageVector =
        (@Composable { ImageVector.vectorResource(id) } as (Composer, Int) -> ImageVector)(composer, 0)
}

/** The alignments and arrangements of the form's column (start) and rows (centred vertically, spaced between). */
object Alignments {
    object Companion {
        val columnAlignment: Alignment.Horizontal get() = Alignment.Start
        val rowAlignment: Alignment.Vertical get() = Alignment.CenterVertically
    }
    object Defaults {
        val start: Alignment.Horizontal get() = Alignment.Start
    }
}

/** Lowered `columnMeasurePolicy`/`rowMeasurePolicy` as the form rows call them. */
object ColumnPolicies {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.columnPolicy(arrangement, alignment, composer, changed)
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        measurePolicy(arrangement, alignment, composer, changed)
}

/** Lowered `LabelText(text, ..., alpha)`: [app.block.TextKt]'s text with alpha. */
object LabelTextKt {
    fun LabelText(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, alpha: Float,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = app.block.TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, alpha, composer, changed, changed1, default)

    /** The same under the name the login's username placeholder calls (`ExtendedTextKt`, VcWarningComposables). */
    val ExtendedText get() = ::LabelText
}

/** Lowered `Switch(checked, onCheckedChange)` of app.ui.dialog (its other parameters at their defaults). */
object SwitchRows {
    fun Switch(
        checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, thumbContent: Any?, enabled: Boolean, colors: Any?,
        interactionSource: Any?, composer: Composer, changed: Int, default: Int,
    ) = composer.content { app.ui.dialog.Switch(checked, onCheckedChange as (Boolean) -> Unit, modifier ?: Modifier) }
}

/** Lowered `NovaTextField(value, onValueChange, modifier, enabled, ..., keyboardOptions, keyboardActions, singleLine, maxLines)`. */
object NovaTextFields {
    fun NovaTextField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean?, textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.content {
        OutlinedTextField(value, onValueChange as (String) -> Unit, modifier ?: Modifier, enabled,
            keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = maxLines == 1, maxLines = maxLines)
    }
}

/** Lowered `KeyboardOptions(keyboardType, imeAction)` ([mask]'s set bits: defaults). */
object KeyboardOptionSet {
    fun create(keyboardType: Int, imeAction: Int, mask: Int) =
        KeyboardOptions(keyboardType = KeyboardType.Companion.valueOf(keyboardType), imeAction = ImeAction.Companion.valueOf(imeAction))
}

private fun KeyboardType.Companion.valueOf(value: Int) = listOf(Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
    .firstOrNull { it.hashCode() == value } ?: Text
private fun ImeAction.Companion.valueOf(value: Int) = listOf(Default, None, Go, Search, Send, Previous, Next, Done)
    .firstOrNull { it.hashCode() == value } ?: Default

/** Lowered `KeyboardActions(onDone = ...)`: the IME action runs [onDone]. */
fun KeyboardActionSet(onDone: Any?, onGo: Any?, mask: Int) =
    KeyboardActions(onDone = (onDone as ((KeyboardActionScope) -> Unit)?))

/** The focus and keyboard locals the form's text rows read. */
object PlatformLocals {
    val focusManager get() = androidx.compose.ui.platform.LocalFocusManager
    val keyboardController get() = androidx.compose.ui.platform.LocalSoftwareKeyboardController
}

/** Lowered `IconButton(onClick, modifier, enabled, colors, interactionSource, content)`. */
object NovaTopAppBarKt {
    fun NovaTopAppBar(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        IconButton({ onClick() }, modifier ?: Modifier, default and 4 != 0 || enabled) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
    }
}

/** Lowered `TradeParamSummary(content, modifier, title, trailing, spacing, enabled)`: [app.trade.ui3.InnerPadding]'s parameter row. */
object TradeParamRows {
    val IconSize: Float get() = app.trade.ui3.InnerPadding.iconSize.value
    fun TradeParamSummary(
        content: ComposableLambda, modifier: Modifier?, title: ComposableLambda?, trailing: ComposableLambda?, spacing: Float,
        enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = app.trade.ui3.InnerPadding.TradeParamBaseRow(content, modifier, title, trailing, spacing, enabled, composer, changed, default)
}

/** material3's content colour local under the name the alert form's icons read it by. */
object ContentLocals {
    val LocalContentColor get() = androidx.compose.material3.LocalContentColor
}

/** Lowered `Icon(painter, contentDescription, modifier, tint)` as the form's "more" icon calls it (`Image`). */
object ImageComponents {
    fun Image(painter: Any?, contentDescription: String?, modifier: Modifier?, tint: androidx.compose.ui.graphics.Color, composer: Composer, changed: Int, default: Int) =
        app.block.ComposeSurface.Icon(painter, contentDescription, modifier, tint, composer, changed, default)
}

/** No colour filter, as the form's icons read it. */
object ColorSchemeNames {
    val NoColorMask get() = theme.NoColorMask
}

/** `color.copy(alpha)` (colour unboxed). */
fun androidx.compose.ui.graphics.Color.Companion.withAlpha(alpha: Float, color: ULong) = androidx.compose.ui.graphics.Color(color).copy(alpha = alpha)

/** Lowered `PaddingValues(start, top, end, bottom)` in dp. */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float) =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Lowered `DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, ...)`. */
object ActionDialogs {
    fun ActionDialog(
        text: ComposableLambda, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: androidx.compose.foundation.layout.PaddingValues, interactionSource: Any?, selected: Boolean,
        color: Long, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.content {
        androidx.compose.material3.DropdownMenuItem({ text.invoke(currentComposer, 0) }, onClick, modifier ?: Modifier,
            contentPadding = contentPadding)
    }
}
